package events;

/** Posted when the home feed has changed and its cards should show it. */
public final class HomeFeedEvent {
}
