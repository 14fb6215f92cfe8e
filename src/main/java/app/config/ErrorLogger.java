package app.config;

import io.reactivex.subjects.PublishSubject;

/**
 * The app's error logger; logSource.events carries the errors that are logged.
 */
public final class ErrorLogger {
    public final LogSource logSource = new LogSource();

    public static final class LogSource {
        public final PublishSubject<Object> events = PublishSubject.create();
    }
}
