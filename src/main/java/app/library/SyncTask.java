/*
 * Background task that passes the processed messages for one service to IssueApi.deleteMessages,
 * logging any throwable instead of letting it escape the executor.
 */
package app.library;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

import app.catalog3.IssueApi;
import logging.Log2;
import app.model.Executor;

public final class SyncTask extends Executor.Task {

    public final Service service;

    public final List messages;

    public SyncTask(Service service, List messages) {
        this.service = service;
        this.messages = messages;
    }

    @Override
    public final void run() {
        try {
            IssueApi.deleteMessages(this.service, this.messages);
        } catch (Throwable th) {
            Log2.logError(th);
        }
    }
}
