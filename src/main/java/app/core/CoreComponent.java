package app.core;

/**
 * The app-level graph that AppComponent implements.
 */
public interface CoreComponent {
}
