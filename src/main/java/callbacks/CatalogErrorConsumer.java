package callbacks;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.catalog2.NewspaperCatalog;
import app.model.Resource;
import kotlin.jvm.functions.Function1;

/**
 * Error handler of a newspaper-list load: stores an error that keeps the data from before the
 * load, reports it, and runs a reload requested meanwhile.
 */
public final class CatalogErrorConsumer implements nn.e {
    public final Resource previous;
    public final NewspaperCatalog owner;
    public final NewspaperFilter filter;
    public final Function1 loadCompletion;
    public final int kind;

    public CatalogErrorConsumer(Resource previous, NewspaperCatalog owner, NewspaperFilter filter, Function1 loadCompletion, int kind) {
        this.previous = previous;
        this.owner = owner;
        this.filter = filter;
        this.loadCompletion = loadCompletion;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        String message = ((Throwable) obj).getMessage();
        Resource result = new Resource.Error<>(message == null ? "" : message, true, this.previous.getData(), false);
        this.owner.newspapers.put(this.filter, result);
        this.loadCompletion.invoke(result);
        if (this.owner.pendingFlags.remove(this.filter) != null) {
            this.owner.loadNewspapers(this.filter, this.loadCompletion);
        }
    }
}
