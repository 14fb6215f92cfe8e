package app.dialogs;

import android.app.Dialog;
import android.content.Context;

import ui.dismiss.DismissListener;

/**
 * The menu of one collection; the requests it starts end when it closes.
 */
public class CollectionMenuDialog extends Dialog {
    public final mn.a_2 disposables = new mn.a_2();

    public CollectionMenuDialog(Context context) {
        super(context);
        setOnDismissListener(new DismissListener(this, 2));
    }
}
