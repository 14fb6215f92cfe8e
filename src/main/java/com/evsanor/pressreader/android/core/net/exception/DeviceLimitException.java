package com.evsanor.pressreader.android.core.net.exception;

import android.os.Bundle;

import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import java.util.List;

/**
 * The account has used all its device activations (status 201 or 202): carries the devices that
 * hold them and the limit text, and extras the caller adds (the user name) for the device screen.
 */
public class DeviceLimitException extends ResponseException {
    public final List<AccountDevice> devices;
    public final String limitInfo;
    public final Bundle extras = new Bundle();

    public DeviceLimitException(int statusCode, String message, List<AccountDevice> devices, String limitInfo) {
        super(statusCode, message);
        this.devices = devices;
        this.limitInfo = limitInfo;
    }
}
