/*
 * The two outcomes that ApiError sorts a failed request into.
 */
package com.brilavel.downloader.model.entity;

public enum ErrorType {
    CONNECTION_ERROR, UNKNOWN_ERROR
}
