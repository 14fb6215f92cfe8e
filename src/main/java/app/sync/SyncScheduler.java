/*
 * When the reader config has sync enabled, builds a request for DQSyncWorker with an interval of 1
 * hour and submits it under the name sync_work. Otherwise it passes a t2.b_2 built from that same
 * name and true to workManager.d.
 */
package app.sync;

import android.content.Context;

import app.core.ServiceLocator;

import com.evsanor.pressreader.android.core.autodelivery.manager.DQSyncWorker;

import j2.e;
import j2.f_2;
import j2.r_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k2.j_2;

public final class SyncScheduler {

    public static void scheduleSync(final Context context) {

        String sync = "sync_work";

        j_2 workManager = j_2.a(context);

        // The setting is read on every call, so calling again after it changes switches between
        // the two branches.
        if (ServiceLocator.getInstance().getReaderConfig().isSyncEnabled()) {

            TimeUnit unit = TimeUnit.HOURS;
            r_2.a_2 builder = new r_2.a_2(DQSyncWorker.class, 1L, unit);
            r_2 syncWorkRequest = (r_2) builder.a();

            e synced = e.REPLACE;
            Objects.requireNonNull(workManager);
            // synced is always REPLACE, so the request is always submitted with f_2.REPLACE under
            // the name sync_work.
            f_2 status = synced == e.KEEP ? f_2.KEEP : f_2.REPLACE;
            List list = Collections.singletonList(syncWorkRequest);
            new k2.f_2(workManager, sync, status, list, null).d();

        } else {
            Objects.requireNonNull(workManager);

            boolean bool = true;

            t2.b_2 cancelAllByNameRunnable = new t2.b_2(workManager, sync, bool);
            ((v2.b_2) workManager.d).a(cancelAllByNameRunnable);
        }
    }


}
