package translation;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.analytics.Navigator;
import languages.TranslationLanguages;

/** Offers to translate an article from its language into the chosen one. */
public class TranslationPopup extends PopupWindow {
    public static int initTrigger;
    public TranslationLanguages.Language from;
    public TranslationLanguages.Language to;
    public TranslationOrigin origin;
    public Navigator.EventSource source;
    public boolean autoTranslate;
    public Listener listener;

    public TranslationPopup(Context context) {
        super(context);
        setContentView(new TextView(context));
        setOutsideTouchable(true);
    }

    public void bind(TranslationLanguages.Language from, TranslationLanguages.Language to, TranslationOrigin origin,
                     Navigator.EventSource source, boolean autoTranslate, Listener listener) {
        this.from = from;
        this.to = to;
        this.origin = origin;
        this.source = source;
        this.autoTranslate = autoTranslate;
        this.listener = listener;
        ((TextView) getContentView()).setText(from.name);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /** Told the language chosen in the popup. */
    public interface Listener {
        void onLanguageSelected(TranslationLanguages.Language from, TranslationLanguages.Language to, boolean auto);
    }
}
