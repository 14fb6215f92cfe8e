package events;

/** Posted on the event bus when the content of the current service changed (issues added or removed). */
public class ContentEvent {
}
