// Stands in for AndroidX's androidx.appcompat.app.AlertDialog under its obfuscated name, with its
// Builder as a_2: j setTitle, c setMessage, g setPositiveButton, d setNegativeButton,
// i setSingleChoiceItems, a() create, l() show; the field a holds the dialog parameters, whose f is
// the message.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {
    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public final Params a = new Params();

        public a_2(Context context) {
            super(context);
        }

        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }

        public a_2 j(int titleId) {
            setTitle(titleId);
            return this;
        }

        public a_2 c(int messageId) {
            a.f = getContext().getText(messageId);
            return this;
        }

        public a_2 g(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public a_2 d(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        public a_2 i(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        public AlertDialog a() {
            return create();
        }

        public AlertDialog l() {
            return show();
        }

        @Override
        public AlertDialog create() {
            setMessage(a.f);
            return super.create();
        }

        public static final class Params {
            public CharSequence f;
        }
    }
}
