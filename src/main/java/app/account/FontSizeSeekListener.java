/*
 * Turns drags on a font-size seek bar into single-step font size changes. The bar position is read
 * relative to its middle and compared with the stored level, one increase or decrease is
 * requested, and then the thumb is snapped to the level the settings report.
 */
package app.account;

import android.widget.SeekBar;

import font.FontSizeController;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final FontSettingsView settingsView;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public FontSizeSeekListener(SeekBar seekBar, FontSettingsView fontSettingsView) {
        this.seekBar = seekBar;
        this.settingsView = fontSettingsView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only user drags act here; the setProgress call below fires this method again with z
        // false, and this guard keeps that call from looping.
        if (z) {
            // position relative to the middle of the bar
            int i2 = i - ((this.seekBar.getMax() + 1) / 2);
            // With max 10 the middle is (10 + 1) / 2 = 5, so progress 7 gives 2; against a stored
            // level of 0 that is one increase, however far the thumb moved.
            if (i2 < this.settingsView.settings.getFontSizeLevel()) {
                FontSizeController.INSTANCE.decreaseFontSize();
            } else if (i2 > this.settingsView.settings.getFontSizeLevel()) {
                FontSizeController.INSTANCE.increaseFontSize();
            }
            // Re-reads the level after the change, so the thumb moves one step per event rather
            // than staying where it was dropped.
            this.seekBar.setProgress(((this.seekBar.getMax() + 1) / 2) + this.settingsView.settings.getFontSizeLevel());
        }
    }
}
