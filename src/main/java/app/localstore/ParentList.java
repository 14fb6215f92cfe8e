package app.localstore;

import app.publications.adapters.BooksAdapter;
import books.BooksRepository;
import data.DataSource;

/**
 * The list a BookItem belongs to: the theme and books repository its items share, and the
 * listener their clicks go to.
 */
public class ParentList {
    public final DataSource catalogTheme;
    public final BooksRepository subscriptionTheme;
    public BooksAdapter.Listener listener;

    public ParentList(DataSource catalogTheme, BooksRepository subscriptionTheme) {
        this.catalogTheme = catalogTheme;
        this.subscriptionTheme = subscriptionTheme;
    }
}
