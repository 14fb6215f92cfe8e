package com.evsanor.pressreader.android.reading.nativeflow;

import languages.TranslationLanguages;
import translation.ArticleSelection;
import translation.TranslationPopup;

/** Translates the article view into the language chosen in the translation popup. */
public final class ArticleTranslationListener implements TranslationPopup.Listener {
    public final ArticleDetailsView view;

    public ArticleTranslationListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onLanguageSelected(TranslationLanguages.Language from, TranslationLanguages.Language to, boolean auto) {
        view.translationLanguage = to;
        view.translate(new ArticleSelection.ArticleRef(to.code));
    }
}
