package events;

/** Posted when the hub (the home screen's publication hub) should load again. */
public final class HubEvent {
}
