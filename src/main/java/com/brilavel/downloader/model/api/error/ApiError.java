/*
 * Maps a failure to an ErrorType by its exception class: refused connections, unknown hosts and
 * timeouts count as connection errors, and everything else counts as unknown.
 */
package com.brilavel.downloader.model.api.error;

import com.brilavel.downloader.model.entity.ErrorType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Sorts a failed request: the server could not be reached, or anything else.
 */
public class ApiError {
    private final Throwable throwable;

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
    }

    public ErrorType getErrorType() {
        // Only the throwable itself is tested, not its cause, so a wrapped connect failure reads
        // as unknown.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException) {
            return ErrorType.CONNECTION_ERROR;
        }
        return ErrorType.UNKNOWN_ERROR;
    }
}
