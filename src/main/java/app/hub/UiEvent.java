package app.hub;

/** A one-off event for the hub screen. */
public abstract class UiEvent {
    /** The hub started loading again. */
    public static final class Loading extends UiEvent {
    }
}
