package viewer;

import android.os.Handler;
import android.os.Looper;

/** Drives the page viewer through its handler; options.status 1 means it is busy. */
public class ViewerController {
    public final Options options = new Options();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Options {
        public int status;
    }

    /** A click target that acts on its controller. */
    public static final class ClickHandler {
        public final ViewerController outer;

        public ClickHandler(ViewerController outer) {
            this.outer = outer;
        }
    }
}
