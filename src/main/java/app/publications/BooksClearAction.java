/*
 * Detaches the books list view and its interactions object from the view model's books and
 * booksStatus LiveData, undoing the two observe calls that BooksLayoutSetup makes.
 * BooksLayoutSetup calls it from the clear callback it installs on the view.
 */
package app.publications;

import androidx.lifecycle.LiveData;

import com.evsanor.pressreader.android.publications.view.SearchResultsBooksView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.publications2.SearchViewModel2;

public final class BooksClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchResultsBooksView view;
    public final SearchViewModel2 viewModel;

    public BooksClearAction(final SearchResultsBooksView view, final SearchViewModel2 viewModel) {
        super(0);
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.books.removeObserver(this.view);
        LiveData searchStatus = this.viewModel.booksStatus;
        searchStatus.removeObserver(this.view.interactions);
        return Unit.INSTANCE;
    }
}
