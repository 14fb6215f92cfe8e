package model;

import holder.TimerSource;

/**
 * Makes the task dispatcher binding. HotSpotHelper takes this value as its timer source, so the
 * value is a TimerSource.
 */
public final class TaskDispatcherProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new TimerSource();
    }

    public static final class InstanceHolder {
        public static final TaskDispatcherProvider INSTANCE = new TaskDispatcherProvider();
    }
}
