package com.evsanor.pressreader.android.core.net.exception;

/** An error answer whose JSON body names the failure with an error code. */
public class JsonException extends ResponseException {
    public final String errorCode;

    public JsonException(int statusCode, String errorCode, String message) {
        super(statusCode, message);
        this.errorCode = errorCode;
    }
}
