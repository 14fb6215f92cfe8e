package callbacks;

import java.util.concurrent.Callable;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

/**
 * A Callable whose kind picks the work: kind 1 loads the custom catalog file.
 */
public final class CallableDispatcher implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CallableDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return ((CustomCatalogXmlLoader) target).load();
    }
}
