package recommendations;

import java.util.HashMap;
import java.util.Map;

import translation.ArticleSelection;

/** Recommendations made to the reader, such as translating articles of a language automatically. */
public class RecommendationManager {
    public final Translations translations = new Translations();

    /** Target languages picked for automatic translation, by the source language region. */
    public static class Translations {
        public final Map<String, String> autoLanguages = new HashMap<>();

        /** The translation to apply to an article in the given language region, or null. */
        public ArticleSelection.ArticleRef getAutoTranslation(String languageRegion, SurfaceType surface) {
            String target = autoLanguages.get(languageRegion);
            return target != null ? new ArticleSelection.ArticleRef(target) : null;
        }
    }
}
