package app.catalog;

import java.util.Locale;

/** A publication language: its shown name, its code and how many titles use it. */
public final class LanguageCodes {
    public static final Companion Companion = new Companion();

    public final String name;
    public final String code;
    public int count;

    public LanguageCodes(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The language code as the service expects it: lower case. */
    public static String normalize(String language) {
        return language.toLowerCase(Locale.ROOT);
    }

    public static final class Companion {
    }
}
