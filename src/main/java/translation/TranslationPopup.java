package translation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import app.analytics.Navigator;
import languages.TranslationLanguages;

/**
 * Offers to translate an article from its language into the chosen one: the language asked for before, else the
 * device's, and the article's own language, which shows the original again.
 */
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
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        setContentView(choices);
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
        String target = to != null ? to.code : Locale.getDefault().getLanguage();
        LinearLayout choices = (LinearLayout) getContentView();
        if (!target.equals(from.code)) {
            addChoice(choices, new TranslationLanguages.Language(target, new Locale(target).getDisplayName(), null));
        }
        addChoice(choices, from);
    }

    private void addChoice(LinearLayout choices, TranslationLanguages.Language language) {
        TextView choice = new TextView(choices.getContext());
        choice.setText(language.name);
        choice.setOnClickListener(v -> {
            dismiss();
            listener.onLanguageSelected(from, language, autoTranslate);
        });
        choices.addView(choice);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /** Told the language chosen in the popup. */
    public interface Listener {
        void onLanguageSelected(TranslationLanguages.Language from, TranslationLanguages.Language to, boolean auto);
    }
}
