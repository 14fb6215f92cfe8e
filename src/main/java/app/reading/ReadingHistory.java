package app.reading;

import java.util.LinkedHashSet;
import java.util.Set;

import app.issue.Article;

/** The articles read in this run, by id, in the order they were read. */
public final class ReadingHistory {
    public final Set<String> readIds = new LinkedHashSet<>();

    public synchronized void markRead(Article article) {
        readIds.add(article.getId());
    }
}
