package articleflow;

import translation.ArticleSelection;

/** A view that can show its article translated into another language. */
public interface TranslationTarget {
    void translate(ArticleSelection.ArticleRef translation);

    String getTranslatedLanguageIso();
}
