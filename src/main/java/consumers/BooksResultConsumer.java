package consumers;

import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import io.reactivex.functions.Consumer;

/** Kind 14: the first page of books for the query arrived; the next page's cursor is kept. */
public final class BooksResultConsumer implements Consumer<BookPagedResult> {
    public final SearchViewModel2 viewModel;
    public final String query;
    public final int kind;

    public BooksResultConsumer(SearchViewModel2 viewModel, String query, int kind) {
        this.viewModel = viewModel;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void accept(BookPagedResult result) {
        viewModel.booksQuery = query;
        viewModel.booksNextPage = result.nextPage;
        viewModel.books.l(new Resource.Loaded<>(result.books, result.nextPage != null));
    }
}
