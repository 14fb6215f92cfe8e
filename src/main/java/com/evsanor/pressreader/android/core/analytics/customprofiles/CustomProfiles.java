package com.evsanor.pressreader.android.core.analytics.customprofiles;

/**
 * The custom analytics profiles of the active service.
 */
public final class CustomProfiles {
}
