package events;

/** Posted when the favourite titles have changed. */
public final class FavoritesChangedEvent {
}
