package settings;

import android.content.Context;
import android.widget.FrameLayout;

/** The header of a settings page; its action button tells the listener. */
public class SettingsHeaderView extends FrameLayout {
    public Listener listener;

    public SettingsHeaderView(Context context) {
        super(context);
    }

    public interface Listener {
        void onAction();
    }
}
