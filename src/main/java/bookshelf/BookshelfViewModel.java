package bookshelf;

import androidx.lifecycle.ViewModel;

import books.BooksRepository;

/**
 * View model of the bookshelf screen.
 */
public final class BookshelfViewModel extends ViewModel {
    public final BookshelfPresenter presenter;
    public final BooksRepository booksRepository;

    public BookshelfViewModel(BookshelfPresenter presenter, BooksRepository booksRepository) {
        this.presenter = presenter;
        this.booksRepository = booksRepository;
    }
}
