package com.evsanor.pressreader.android.core.analytics.customprofiles;

/**
 * Wraps a registration response for the progress dialog that waits on it.
 */
public class ProgressDialogCallback {
    public final RegistrationResponse response;

    public ProgressDialogCallback(RegistrationResponse response) {
        this.response = response;
    }
}
