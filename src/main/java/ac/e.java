package ac;

import com.evsanor.pressreader.android.NewspaperView;

import config.UserSettings;
import ui.ActionsPopup;

/**
 * Kind 3: switches smart flow; the reader is recreated so it takes effect (a lambda of the reader's settings popup, under its shrunk name; kind selects the body).
 * The setting is stored, the popup closes and the reader follows the new value.
 */
public final class e implements Runnable {
    public final NewspaperView view;
    public final ActionsPopup popup;
    public final int kind;

    public e(NewspaperView view, ActionsPopup popup, int kind) {
        this.view = view;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        UserSettings settings = view.userSettings;
        popup.dismiss();
        switch (kind) {
            case 3:
                settings.setOption("smart_flow", !settings.isSmartFlowEnabled());
                view.recreate();
                return;
        }
    }
}
