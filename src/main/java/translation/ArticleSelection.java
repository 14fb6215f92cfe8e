package translation;

/** The translation picked for an article. */
public final class ArticleSelection {
    private ArticleSelection() {
    }

    /** The target language of a translation, as an ISO code. */
    public static final class ArticleRef {
        public final String languageIso;

        public ArticleRef(String languageIso) {
            this.languageIso = languageIso;
        }
    }
}
