package ui;

import android.app.Activity;

/** The reader's popup list of actions, anchored to a view. */
public class ActionsPopup extends androidx.appcompat.widget.z_2 {
    public ActionsPopup(Activity activity) {
        super(activity);
    }

    public static ActionsPopup create(Activity activity) {
        ActionsPopup popup = new ActionsPopup(activity);
        popup.setModal(true);
        popup.setContentWidth(activity.getResources().getDisplayMetrics().widthPixels / 2);
        // Choosing an entry runs its action; headers have none.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            Object action = ((menu.MenuEntry) parent.getItemAtPosition(position)).action;
            if (action instanceof Runnable)
                ((Runnable) action).run();
        });
        return popup;
    }
}
