package events;

/** Posted on the event bus after the selected tags changed. */
public final class TagsChangedEvent {
}
