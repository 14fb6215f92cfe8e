package pj;

/**
 * What the reader is reading now, as far as the radio needs it: the language of the text. The
 * current one is the last value of subject().
 */
public final class ReadingContext {
    private static final ho.a_2<ReadingContext> SUBJECT = new ho.a_2<>();

    public final String language;

    public ReadingContext(String language) {
        this.language = language;
    }

    public static ho.a_2<ReadingContext> subject() {
        return SUBJECT;
    }
}
