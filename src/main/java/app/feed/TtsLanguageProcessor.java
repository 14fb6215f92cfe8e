/*
 * Adjusts each article it is given, in place. A non-empty forced TTS language from resources fills
 * in articles whose language is null or empty. When clearExtras is set and there is no
 * subscription, the article's locked ids are emptied.
 */
package app.feed;

import android.content.Context;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import app.issue.Article;

public final class TtsLanguageProcessor implements ArticleListener {
    public final boolean hasSubscription;
    public final String forcedLanguage;

    public boolean clearExtras;

    public TtsLanguageProcessor(Context context) {
        forcedLanguage = context.getResources().getString(R.string.force_tts_language);

        // Both settings are read once here, so later changes are not seen by this instance.
        hasSubscription = ServiceLocator.getInstance().getAppConfiguration().settings.subscribed;
    }


    @Override
    public final void onArticle(Article article) {
        if (forcedLanguage.length() > 0 && (article.language == null || article.language.length() == 0)) {
            article.ttsLanguage = article.language = forcedLanguage;
        }

        if (clearExtras && !hasSubscription) {
            if (article.lockedIds != null) {
                article.lockedIds.clear();
            }
        }
    }
}
