package app.radio;

import android.graphics.Bitmap;

/** What the radio progress screen shows. */
public abstract class PresenterState {
    /** The cover image of what plays. */
    public static final class Cover extends PresenterState {
        public final Bitmap bitmap;

        public Cover(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
