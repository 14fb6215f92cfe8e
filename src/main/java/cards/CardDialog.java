package cards;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

import dialogs.DialogHelper;
import menu.MenuEntry;

/**
 * A drop-down menu shown under its anchor. Choosing a row hands its position to the row's action.
 */
public class CardDialog extends ListPopupWindow {
    public View anchor;

    public CardDialog(Context context) {
        super(context);
        setModal(true);
        setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof MenuEntry && ((MenuEntry) item).action instanceof DialogHelper.Listener) {
                ((DialogHelper.Listener) ((MenuEntry) item).action).onDialogAction(position);
            }
        });
    }

    public static CardDialog create(Context context) {
        return new CardDialog(context);
    }

    @Override
    public void show() {
        setAnchorView(anchor);
        super.show();
    }
}
