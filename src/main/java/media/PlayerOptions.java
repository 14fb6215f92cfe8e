package media;

import android.content.Context;

/**
 * Options that a PlaybackController is built with.
 */
public final class PlayerOptions {

    public static final class Builder {
        public final Context context;
        public boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
