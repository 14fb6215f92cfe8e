package results;

import java.util.List;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import io.reactivex.functions.Consumer;

/**
 * Kind 14: the first page of topics for a query arrived (owner SearchViewModel2).
 */
public final class ResultConsumer implements Consumer<Object> {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public ResultConsumer(Object owner, Object extra, int kind) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        List topics = (List) value;
        ((SearchViewModel2) owner).topics.l(new Resource.Loaded<>(topics, !topics.isEmpty()));
    }
}
