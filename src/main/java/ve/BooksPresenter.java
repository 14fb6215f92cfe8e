package ve;

public abstract class BooksPresenter {
    /** Loads the data again. */
    public abstract void reload();
}
