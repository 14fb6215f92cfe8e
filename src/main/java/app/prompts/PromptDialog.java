package app.prompts;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import ui.dismiss.LibrarySyncDismissListener;

/**
 * A dialog of one-time prompts. The keys of the prompts it showed are remembered on dismiss, so
 * they are not shown again.
 */
public class PromptDialog extends Dialog {
    public ArrayList<String> shownKeys = new ArrayList<>();

    public PromptDialog(Context context) {
        super(context);
        setOnDismissListener(new LibrarySyncDismissListener(this, 1));
    }
}
