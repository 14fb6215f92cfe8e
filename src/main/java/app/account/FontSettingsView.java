/*
 * A layout panel for the reader's font settings that inflates the font-setting layout and exposes
 * the reader config, whose font size level FontSizeSeekListener reads and compares.
 */
package app.account;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import callbacks.ViewCallback;
import panels.LayoutPanel;
import config.UserSettings;

public final class FontSettingsView extends LayoutPanel {
    public final UserSettings settings = ServiceLocator.getInstance().getReaderConfig();

    public FontSettingsView() {
        style = 0;
        layoutId = R.layout.native_smartflow_fontsetting;
        viewBinder = new ViewCallback(this, 15);
    }
}
