package ob;

import com.evsanor.pressreader.android.NewspaperView;

import config.UserSettings;
import ui.ActionsPopup;

/**
 * Kind 0: moves to the next postpone-sleep time; kind 1: switches full screen (a lambda of the reader's settings popup, under its shrunk name; kind selects the body).
 * The setting is stored, the popup closes and the reader follows the new value.
 */
public final class i_2 implements Runnable {
    public final NewspaperView view;
    public final ActionsPopup popup;
    public final int kind;

    public i_2(NewspaperView view, ActionsPopup popup, int kind) {
        this.view = view;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        UserSettings settings = view.userSettings;
        popup.dismiss();
        switch (kind) {
            case 0: {
                long[] options = UserSettings.postponeSleepOptions;
                long next = options[(settings.getSleepOptionIndex() + 1) % options.length];
                settings.preferences.edit().putLong("postpone_sleep", next).apply();
                settings.refresh();
                view.setKeepScreenOn(next > 0L);
                view.updateSleepInfo();
                return;
            }
            case 1:
                settings.setOption("full_screen", !settings.fullScreen);
                settings.refresh();
                view.setToolbarsVisible(true);
                view.setupRenderView();
                return;
        }
    }
}
