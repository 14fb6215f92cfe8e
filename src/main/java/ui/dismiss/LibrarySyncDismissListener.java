/*
 * Handles a dialog dismissal by type: 0 disposes an ActivityPresenter. Any other value treats
 * target as a PromptDialog and, for each key in its shownKeys, calls a_2.f with the reader
 * config's preferences, that key and true.
 */
package ui.dismiss;

import android.content.DialogInterface;

import app.core.ServiceLocator;
import app.prompts.PromptDialog;
import config.UserSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class LibrarySyncDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public LibrarySyncDismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                ((ActivityPresenter) this.target).dispose();
                return;
            default:
                PromptDialog promptDialog = (PromptDialog) this.target;
                Objects.requireNonNull(promptDialog);
                UserSettings readerConfig = ServiceLocator.getInstance().getReaderConfig();
                ArrayList<String> arrayList = promptDialog.shownKeys;
                // Throws NullPointerException when there is no reader config, even if shownKeys is
                // null.
                Objects.requireNonNull(readerConfig);
                // A null shownKeys means no call to a_2.f happens, and an empty list passes no
                // keys either.
                if (arrayList != null) {
                    Iterator<String> it = arrayList.iterator();
                    while (it.hasNext()) {
                        android.support.v4.media.a_2.f(readerConfig.preferences, it.next(), true);
                    }
                    return;
                }
                return;
        }
    }
}
