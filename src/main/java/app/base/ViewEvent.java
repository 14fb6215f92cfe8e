package app.base;

/** Something the user did on a screen. */
public interface ViewEvent {
}
