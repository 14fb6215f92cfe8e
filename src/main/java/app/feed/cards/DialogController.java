package app.feed.cards;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup shown over a view, such as the calendar or an article's context menu.
 */
public class DialogController extends PopupWindow {
    public DialogController(Context context) {
        super(context);
    }
}
