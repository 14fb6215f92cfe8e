package app.core;

import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

public class CrashReporterTest {
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void aCrashIsHandedOnToThePreviousHandlerWhichIsRestored() {
        AtomicReference<Throwable> seen = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (thread, ex) -> seen.set(ex);
        CrashReporter reporter = new CrashReporter(previous);
        Thread.setDefaultUncaughtExceptionHandler(reporter);
        RuntimeException crash = new RuntimeException("boom");

        reporter.uncaughtException(new Thread("worker"), crash);

        assertSame(crash, seen.get());
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }
}
