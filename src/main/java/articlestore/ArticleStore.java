package articlestore;

import java.util.ArrayList;

/**
 * The articles held in memory for the current reading session.
 */
public final class ArticleStore {
    public static final ArrayList items = new ArrayList();

    private ArticleStore() {
    }
}
