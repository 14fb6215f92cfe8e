package errors;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import io.reactivex.functions.Consumer;

/** Kind 4: searching books failed. */
public final class BooksErrorHandler implements Consumer<Throwable> {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public BooksErrorHandler(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.books.l(new Resource.Error<>(error.getMessage(), true, null, false));
    }
}
