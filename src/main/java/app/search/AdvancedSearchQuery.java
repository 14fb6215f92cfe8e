package app.search;

/** The query of the advanced search dialog, as the web layer gave it (a JSON object). */
public final class AdvancedSearchQuery {
    public final String params;

    public AdvancedSearchQuery(String params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return params == null || params.isEmpty() ? "{}" : params;
    }
}
