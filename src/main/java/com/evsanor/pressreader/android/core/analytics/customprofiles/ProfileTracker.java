package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.core.ServiceLocator;
import app.issue.SourceType;
import kotlin.Pair;

/**
 * Reports reader actions to the custom analytics profiles: the event name with its placeholders
 * (such as "{articleId}") replaced by the given values.
 */
public final class ProfileTracker {

    @SafeVarargs
    public final void track(String event, SourceType sourceType, Pair<String, String>... values) {
        String value = sourceType != null ? sourceType.getId() : "";
        String name = event;
        for (Pair<String, String> pair : values) {
            name = name.replace(pair.getFirst(), pair.getSecond());
        }
        ServiceLocator.getInstance().notificationManager.logEvent(name, value);
    }
}
