package events;

/** The comments of the current service changed; open threads read them again. */
public final class CommentEvent {
}
