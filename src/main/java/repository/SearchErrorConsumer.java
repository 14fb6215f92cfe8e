package repository;

import app.catalog2.PublicationsSearchFragment;
import app.model.Resource;

/**
 * Receives a failed suggestions request for the search screen's repository. Kind 0 stores the failure as the
 * repository's suggestions state.
 */
public final class SearchErrorConsumer implements nn.e<Throwable> {
    public final PublicationsSearchFragment repository;
    public final int kind;

    public SearchErrorConsumer(PublicationsSearchFragment repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        repository.results = new Resource.Error<>(String.valueOf(error.getMessage()), false, null, 12);
    }
}
