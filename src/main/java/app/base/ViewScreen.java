package app.base;

/** A state that a screen shows. */
public interface ViewScreen {
    /** True while the screen waits for work to end. */
    default boolean isLoading() {
        return false;
    }
}
