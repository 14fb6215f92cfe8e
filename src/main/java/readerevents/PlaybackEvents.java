package readerevents;

import bus.EventBus;

/** Player state changes, posted on the event bus; the reader listens to them while shown. */
public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    public static void post(Event event) {
        EventBus.INSTANCE.post(event);
    }

    public static jn.i_2<Event> observe() {
        return EventBus.INSTANCE.listen(Event.class);
    }

    /** A player started or stopped. */
    public static class Event {
        public final boolean playing;

        public Event(boolean playing) {
            this.playing = playing;
        }
    }
}
