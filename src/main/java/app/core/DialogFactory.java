package app.core;

import android.app.Dialog;
import android.content.Context;

import com.evsanor.pdi.android.hc.R;

/** Makes the app's simple dialogs. */
public class DialogFactory {
    /** A dialog that shows a title and a message, closed with OK. */
    public Dialog createInfoDialog(Context context, String title, String message) {
        return new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_Pressreader_Info_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, DialogCallbacks.DISMISS)
                .create();
    }
}
