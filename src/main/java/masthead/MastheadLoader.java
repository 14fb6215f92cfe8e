package masthead;

import android.widget.TextView;

import app.download.ArticlePreviewBinder;

/** Shows a title's name in a text view, with its masthead image before it once loaded. */
public final class MastheadLoader {

    public static void load(TextView view, String mastheadUrl, String title) {
        ArticlePreviewBinder.INSTANCE.bind(title, mastheadUrl, view);
    }
}
