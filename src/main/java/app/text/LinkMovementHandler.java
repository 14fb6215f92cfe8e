package app.text;

import android.content.Context;
import android.text.method.LinkMovementMethod;

/**
 * The movement method for text with links: a tap on a link opens it.
 */
public final class LinkMovementHandler extends LinkMovementMethod {
    private static LinkMovementHandler instance;

    // The links open from the text view's own context, so the one given is not kept.
    public static LinkMovementHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LinkMovementHandler();
        }
        return instance;
    }
}
