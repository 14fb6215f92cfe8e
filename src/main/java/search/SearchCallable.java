package search;

import app.catalog.Newspaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/** The downloaded publications whose title has the query in it, from the offline search table. */
public final class SearchCallable implements Callable<List<Newspaper>> {
    public final SearchDatabase database;
    public final String query;

    public SearchCallable(SearchDatabase database, String query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public List<Newspaper> call() {
        List<Newspaper> sources = new ArrayList<>();
        for (HashMap<String, String> row : database.select("SELECT DISTINCT issue_id, issue_title FROM full_text_search WHERE issue_title LIKE ?",
                new String[]{"%" + query + "%"}, 5)) {
            Newspaper newspaper = new Newspaper();
            newspaper.cid = row.get("issue_id");
            newspaper.title = row.get("issue_title");
            sources.add(newspaper);
        }
        return sources;
    }
}
