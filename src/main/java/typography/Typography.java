package typography;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/** Text helpers of the article view. */
public final class Typography {
    private Typography() {
    }

    /** Makes the web addresses in the view's text tappable links. */
    public static void linkify(TextView view) {
        Linkify.addLinks(view, Linkify.WEB_URLS);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
