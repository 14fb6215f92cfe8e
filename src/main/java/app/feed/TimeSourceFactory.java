package app.feed;

import device.TimeSource;
import javax.inject.Provider;

/**
 * Makes the time source.
 */
public final class TimeSourceFactory implements Provider<TimeSource> {

    @Override
    public TimeSource get() {
        return new TimeSource();
    }

    public static final class InstanceHolder {
        public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();
    }
}
