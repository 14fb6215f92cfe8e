package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens from outside the main screen: the main screen itself, at a destination.
 */
public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();
    public static final Navigator instance = INSTANCE;

    /** Where the main screen opens. */
    public abstract static class Destination {
        public final String name;

        Destination(String name) {
            this.name = name;
        }

        /** The main screen's first page. */
        public static final class Primary extends Destination {
            public static final Primary instance = new Primary();

            private Primary() {
                super("primary");
            }
        }
    }

    private Navigator() {
    }

    /** Starts the main screen on top of a cleared task; a null destination opens its first page. */
    public void open(Context context, Destination destination) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", (destination != null ? destination : Destination.Primary.instance).name);
        context.startActivity(intent);
    }
}
