package q5;

import com.evsanor.pressreader.android.NewspaperView;

import config.UserSettings;
import ui.ActionsPopup;

/**
 * Kind 1: switches showing article highlights (a lambda of the reader's settings popup, under its shrunk name; kind selects the body).
 * The setting is stored, the popup closes and the reader follows the new value.
 */
public final class j_2 implements Runnable {
    public final NewspaperView view;
    public final ActionsPopup popup;
    public final int kind;

    public j_2(NewspaperView view, ActionsPopup popup, int kind) {
        this.view = view;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        UserSettings settings = view.userSettings;
        popup.dismiss();
        switch (kind) {
            case 1:
                settings.setOption("show_highlights", !settings.showHighlights);
                settings.refresh();
                view.renderView.postInvalidate();
                return;
        }
    }
}
