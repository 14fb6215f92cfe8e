package com.evsanor.pressreader.android.core.net.exception;

/**
 * The service's reply lacked what the request needs from it.
 */
public class InvalidResponseException extends Exception {
    public InvalidResponseException() {
        super("Invalid response");
    }
}
