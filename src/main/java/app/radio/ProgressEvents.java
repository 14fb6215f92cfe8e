package app.radio;

/** What the audio progress screen is told, one event at a time. */
public abstract class ProgressEvents {

    /** Starts over: a new playlist is about to report. */
    public static final class Reset extends ProgressEvents {
    }

    /** The issue to play was loaded. */
    public static final class Loaded extends ProgressEvents {
        public final Object response;

        public Loaded(Object response) {
            this.response = response;
        }
    }

    /** Seconds played so far. */
    public static final class Progress extends ProgressEvents {
        public final int seconds;

        public Progress(int seconds) {
            this.seconds = seconds;
        }
    }

    /** Whether playback of the current item is complete. */
    public static final class Completed extends ProgressEvents {
        public final boolean completed;

        public Completed(boolean completed) {
            this.completed = completed;
        }
    }

    /** Whether the current item is loading. */
    public static final class Loading extends ProgressEvents {
        public final boolean loading;

        public Loading(boolean loading) {
            this.loading = loading;
        }
    }
}
