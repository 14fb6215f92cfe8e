package callbacks;

import java.util.List;

import app.model.Resource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import repository.SearchRepository;

/** Kind 8: suggestions arrived; the repository keeps them and the callback gets the new state. */
public final class SuggestionsConsumer implements Consumer<List<?>> {
    public final SearchRepository repository;
    public final Function1<Object, ?> callback;
    public final int kind;

    public SuggestionsConsumer(SearchRepository repository, Function1 callback, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(List<?> suggestions) {
        repository.suggestionsState = new Resource.Loaded<>(suggestions, false);
        callback.invoke(repository.suggestionsState);
    }
}
