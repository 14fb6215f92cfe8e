package app.selection;

/** A popup entry's action on the article or page set chosen and the pages or collections picked. */
public abstract class SelectionAction implements Runnable {
    public final Object article;
    public final Object source;
    public final Object collections;

    public SelectionAction(Object article, Object source, Object collections) {
        this.article = article;
        this.source = source;
        this.collections = collections;
    }
}
