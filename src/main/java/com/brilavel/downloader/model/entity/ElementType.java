/*
 * Gson matches the JSON value to a constant by its exact name.
 */
package com.brilavel.downloader.model.entity;

/**
 * MAP opens the element screen; MORE_APP the grid of other apps; USAGE the how-to-use screen.
 */
public enum ElementType {
    MAP, MORE_APP, USAGE
}
