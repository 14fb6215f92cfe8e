package downloads;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsService;
import books.BooksRepository;
import bookshelf.BookshelfPresenter;

/**
 * View model of the downloads screen.
 */
public final class DownloadsViewModel extends ViewModel {
    public final BooksRepository booksRepository;
    public final BookshelfPresenter presenter;
    public final AnalyticsService analyticsService;

    public DownloadsViewModel(BooksRepository booksRepository, BookshelfPresenter presenter, AnalyticsService analyticsService) {
        this.booksRepository = booksRepository;
        this.presenter = presenter;
        this.analyticsService = analyticsService;
    }
}
