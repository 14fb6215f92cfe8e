package languages;

/**
 * The languages an article can be translated from and to.
 */
public final class TranslationLanguages {
    private TranslationLanguages() {
    }

    /** A language: its code, the name shown, and the languages it translates to, if known. */
    public static final class Language {
        public final String code;
        public final String name;
        public final Object targets;

        public Language(String code, String name, Object targets) {
            this.code = code;
            this.name = name;
            this.targets = targets;
        }
    }
}
