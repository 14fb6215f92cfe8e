package textlinks;

import android.content.Context;
import android.text.method.MovementMethod;

import app.text.LinkMovementHandler;

/** Makes links in text views tappable. */
public final class TextLinkHelper {
    public static final TextLinkHelper shared = new TextLinkHelper();

    public MovementMethod createMovementMethod(Context context) {
        return LinkMovementHandler.getInstance(context);
    }
}
