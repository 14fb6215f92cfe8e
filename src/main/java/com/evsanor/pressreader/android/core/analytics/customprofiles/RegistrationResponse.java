package com.evsanor.pressreader.android.core.analytics.customprofiles;

/**
 * The server's answer to a registration.
 */
public class RegistrationResponse {
}
