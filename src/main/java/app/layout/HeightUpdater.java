package app.layout;

import android.view.View;

import app.core.ServiceLocator;
import app.library2.LibraryViewModel;

/**
 * Once the downloaded list is laid out (kind 4), its height is kept, so the list opens at that
 * height next time ("publications_last_calculated_height").
 */
public final class HeightUpdater implements Runnable {
    public final View view;
    public final LibraryViewModel model;
    public final int kind;

    public HeightUpdater(View view, LibraryViewModel model, int kind) {
        this.view = view;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getReaderConfig().sharedPreferences.edit()
                .putInt("publications_last_calculated_height", this.view.getHeight()).apply();
    }
}
