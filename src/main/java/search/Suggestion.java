package search;

/** A suggested search text. */
public final class Suggestion {
    public final String value;

    public Suggestion(String value) {
        this.value = value;
    }
}
