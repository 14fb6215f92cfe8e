package results;

import java.util.List;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import io.reactivex.functions.Consumer;
import repository.SearchRepository;

/**
 * Kind 14: the first page of topics for a query arrived (owner SearchViewModel2). Kind 11: loading
 * a further page of articles failed (owner SearchRepository, extra the state shown meanwhile).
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
        switch (kind) {
            case 14: {
                List topics = (List) value;
                ((SearchViewModel2) owner).topics.l(new Resource.Loaded<>(topics, !topics.isEmpty()));
                return;
            }
            default: {
                SearchRepository repository = (SearchRepository) owner;
                Resource shown = (Resource) extra;
                repository.articlesResult.l(new Resource.Error(((Throwable) value).getMessage(), true, shown != null ? shown.getData() : null, false));
                return;
            }
        }
    }
}
