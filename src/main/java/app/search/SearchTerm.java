package app.search;

/**
 * A search text from the user's search history.
 */
public class SearchTerm {
    public final String text;

    public SearchTerm(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public String getText() {
        return text;
    }
}
