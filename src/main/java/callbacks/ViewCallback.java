package callbacks;

import android.view.View;
import android.widget.SeekBar;

import com.evsanor.pdi.android.hc.R;

import app.account.FontSettingsView;
import app.account.FontSizeSeekListener;
import panels.LayoutPanel;

/** Binds a panel's inflated views; kind picks the panel. Kind 15: the font size bar of FontSettingsView. */
public final class ViewCallback implements LayoutPanel.Binder {
    public final Object owner;
    public final int kind;

    public ViewCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void bind(View view) {
        FontSettingsView panel = (FontSettingsView) owner;
        SeekBar seekBar = view.findViewById(R.id.font_size_bar);
        // The middle of the bar is level 0.
        seekBar.setProgress((seekBar.getMax() + 1) / 2 + panel.settings.getFontSizeLevel());
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(seekBar, panel));
    }
}
