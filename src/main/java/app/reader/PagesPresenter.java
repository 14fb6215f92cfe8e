package app.reader;

import app.model.ArticleShareSource;
import app.pages.PagesHolder;

/**
 * Loads an issue's pages for its pages view; shareSource builds the page picture addresses.
 */
public final class PagesPresenter {
    public final ArticleShareSource shareSource = new ArticleShareSource();
    public final PagesHolder view;

    public PagesPresenter(PagesHolder view) {
        this.view = view;
    }
}
