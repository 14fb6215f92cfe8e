package com.evsanor.pressreader.android.reading.nativeflow;

import languages.TranslationLanguages;
import translation.TranslationPopup;

/** Applies the language chosen in the translation popup to the article view. */
public final class ArticleTranslationListener implements TranslationPopup.Listener {
    public final ArticleDetailsView view;

    public ArticleTranslationListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onLanguageSelected(TranslationLanguages.Language from, TranslationLanguages.Language to, boolean auto) {
        view.translationLanguage = to;
    }
}
