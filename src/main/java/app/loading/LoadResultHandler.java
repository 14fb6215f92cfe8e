package app.loading;

import app.model.Resource;
import kotlin.jvm.functions.Function1;

/**
 * Error handler of a latest-issues load: publishes an error that keeps the data of the resource
 * from before the load, and reports it through the completion callback.
 */
public final class LoadResultHandler implements nn.e {
    public final Resource previous;
    public final ho.a_2 subject;
    public final Function1 loadCompletion;
    public final int kind;

    public LoadResultHandler(Resource previous, ho.a_2 subject, Function1 loadCompletion, int kind) {
        this.previous = previous;
        this.subject = subject;
        this.loadCompletion = loadCompletion;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        String message = error.getMessage();
        Resource.Error result = new Resource.Error<>(message == null ? "" : message, true, this.previous == null ? null : this.previous.getData(), false);
        this.subject.c(result);
        this.loadCompletion.invoke(result);
    }
}
