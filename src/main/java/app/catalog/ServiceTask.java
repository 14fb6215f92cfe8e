package app.catalog;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

/**
 * Loads the service's latest issues through its catalog.
 */
public final class ServiceTask implements Callable {
    public final Service service;
    public final int kind;

    public ServiceTask(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ReloadHandler.getCatalog(service, false).loadIssues().f();
    }
}
