package translation;

/** Article translation: the languages an article can be translated into. */
public final class Translator {

    /** A translation language: its code (such as "en") and its name. */
    public static final class Language {
        public final String code;
        public final String name;

        public Language(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
