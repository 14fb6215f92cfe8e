package com.evsanor.pressreader.android.core.net.exception;

/**
 * The service answered a request with an error status and message.
 */
public class ResponseException extends Exception {
    public final int statusCode;

    public ResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
