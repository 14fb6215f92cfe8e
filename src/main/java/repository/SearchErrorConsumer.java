package repository;

import app.model.Resource;

/**
 * Receives a failed suggestions request for SearchRepository. Kind 0 stores the failure as the
 * repository's suggestions state.
 */
public final class SearchErrorConsumer implements nn.e<Throwable> {
    public final SearchRepository repository;
    public final int kind;

    public SearchErrorConsumer(SearchRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        repository.suggestionsState = new Resource.Error<>(String.valueOf(error.getMessage()), false, null, 12);
    }
}
