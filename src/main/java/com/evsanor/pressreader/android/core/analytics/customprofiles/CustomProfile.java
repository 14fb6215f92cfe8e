package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** A custom analytics profile: its id and version. */
public class CustomProfile {
    public String id;
    public int version;
}
