package app.tasks;

/**
 * Runs the app's background tasks.
 */
public final class TaskRunner {
}
