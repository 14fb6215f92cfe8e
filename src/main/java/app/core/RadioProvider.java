/*
 * Provides an issue database, user settings or a radio service, chosen by an integer kind.
 */
package app.core;

import java.util.Objects;

import catalog.IssueDatabase;
import app.device.DeviceUtils;
import config.UserSettings;
import app.di2.AppDependencies;
import radio.RadioService;
import threading.WorkerPool;

public final class RadioProvider implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    ComponentDependencies dependencies = (ComponentDependencies) this.source;
                    // Kind 0 wraps dependencies.repository with no null check and returns a new
                    // database on each call.
                    return new IssueDatabase(dependencies.repository);
                }
            case 1:
                {
                    UserSettings userSettings = ((AppDependencies) this.source).userSettings;
                    Objects.requireNonNull(userSettings, "Cannot return null from a non-@Nullable @Provides method");
                    return userSettings;
                }
            default:
                {
                    Objects.requireNonNull((DeviceUtils) this.source);
                    // Each call creates a new WorkerPool and RadioService, and takes the task
                    // runner from ServiceLocator.
                    return new RadioService(new WorkerPool("Radio", 2), ServiceLocator.getInstance().getTaskRunner());
                }
        }
    }

    public RadioProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
