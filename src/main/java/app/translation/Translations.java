package app.translation;

import java.util.ArrayList;
import java.util.List;

import reading.ViewMode;

/**
 * The languages that articles can be translated into, as the service lists them.
 */
public class Translations {
    public final List<LanguageOption> languages = new ArrayList<>();

    public boolean isSupported() {
        return !languages.isEmpty();
    }

    /**
     * The listed language with the code, or null; a text view offers every listed language.
     */
    public LanguageOption findLanguage(String code, ViewMode mode) {
        for (LanguageOption option : languages) {
            if (option.code.equalsIgnoreCase(code)) {
                return option;
            }
        }
        return null;
    }

    /** A language: its code, its name to show, and the code it is translated from, if any. */
    public static final class LanguageOption {
        public final String code;
        public final String name;
        public final String sourceCode;

        public LanguageOption(String code, String name, String sourceCode) {
            this.code = code;
            this.name = name;
            this.sourceCode = sourceCode;
        }
    }
}
