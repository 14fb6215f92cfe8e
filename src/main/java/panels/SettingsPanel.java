package panels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.publications2.SettingsViewModel;

/**
 * A panel of settings backed by a settings view model, which it refreshes on request.
 */
public class SettingsPanel extends FrameLayout {
    public SettingsViewModel settingsViewModel;

    public SettingsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsViewModel getSettingsViewModel() {
        return settingsViewModel;
    }
}
