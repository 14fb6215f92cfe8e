/*
 * Reacts to a task result in one of eight ways chosen by kind, usually through the shared static
 * instances. Kind 0 discards the throwable, kinds 2 to 6 log or report it, and kind 1 clears and
 * forgets the catalog of a removed service. Any kind from 7 up publishes an article update.
 */
package app.activation;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import articles.ArticleRefresh;
import articles.ArticleUpdate;
import bus.EventBus;
import events.CatalogRemoved;
import app.serviceevents.ServiceEvent;
import handlers.ValueHandler;
import logging.Log2;
import app.catalog.ReloadHandler;

public final class TaskResultHandler implements ValueHandler {
    public final int kind;
    public final static TaskResultHandler ignoreErrors = new TaskResultHandler(0);
    public final static TaskResultHandler removeIssue = new TaskResultHandler(1);
    public final static TaskResultHandler logWarning = new TaskResultHandler(2);
    public final static TaskResultHandler logError = new TaskResultHandler(3);
    public final static TaskResultHandler logRxError = new TaskResultHandler(4);
    public final static TaskResultHandler reportError = new TaskResultHandler(5);
    public final static TaskResultHandler reportFailure = new TaskResultHandler(6);
    public final static TaskResultHandler resetComments = new TaskResultHandler(7);

    public TaskResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object payload) {
        switch (kind) {
            case 0:
                payload = (Throwable) payload;
                break;
            case 1:
                ServiceEvent event = (ServiceEvent) payload;
                Service service = event.service;
                // The catalog is cleared, dropped from the ReloadHandler cache by the service's
                // row id and then announced, so listeners receive an already emptied catalog.
                CatalogUpdater catalog = ReloadHandler.getCatalog(service, false);
                catalog.clearCatalog();
                ReloadHandler.catalogs.remove(service.rowId);
                EventBus.bus.post(new CatalogRemoved(catalog));
                break;
            case 2:
                Throwable error = (Throwable) payload;
                Log2.Logger logger = Log2.logger;
                logger.setTag("IssueLayout");
                // Only the message is logged, under the tag IssueLayout, without the stack trace.
                logger.log(error.getMessage());
                break;
            case 3:
                payload = (Throwable) payload;
                Log2.logger.error((Throwable) payload);
                break;
            case 4:
                // Logs with the text RX Exception and no format arguments.
                Log2.logger.errorWithArgs((Throwable) payload, "RX Exception", new Object[0]);
                break;
            case 5:
                payload = (Throwable) payload;
                Log2.report((Throwable) payload);
                break;
            case 6:
                payload = (Throwable) payload;
                Log2.report((Throwable) payload);
                break;
            default:
                payload = (ArticleUpdate) payload;
                // loading is reset before the update is emitted, so subscribers already see it as
                // false; an ArticleRefresh event follows.
                ArticleUpdate.loading = false;

                ArticleUpdate.subject.onNext((ArticleUpdate) payload);
                EventBus.bus.post(new ArticleRefresh());
        }
    }
}
