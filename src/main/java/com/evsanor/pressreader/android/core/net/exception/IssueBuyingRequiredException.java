package com.evsanor.pressreader.android.core.net.exception;

/** The content asked for is in an issue the user has to buy first. */
public class IssueBuyingRequiredException extends ResponseException {
    public IssueBuyingRequiredException(int statusCode, String message) {
        super(statusCode, message);
    }
}
