package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** Tracks an event of a custom analytics profile. */
import java.util.Map;

import app.issue.SourceType;

public interface CustomProfileTracker {
    void track(String event, SourceType source, Map<String, String> parameters);
}
