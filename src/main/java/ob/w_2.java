package ob;

import android.content.DialogInterface;

/** "Continue reading": the dialog closes and the reader goes on (a lambda of the reader, under its shrunk name). */
public final class w_2 implements DialogInterface.OnClickListener {
    public static final w_2 b = new w_2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
