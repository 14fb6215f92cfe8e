// Stands in for WorkManager's androidx.work.PeriodicWorkRequest under its obfuscated name: it holds the real
// request; a_2 is its Builder and a() is build().
package j2;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public final class r_2 {
    public final PeriodicWorkRequest request;

    r_2(PeriodicWorkRequest request) {
        this.request = request;
    }

    public static final class a_2 {
        final PeriodicWorkRequest.Builder builder;

        public a_2(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            this.builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        }

        public Object a() {
            return new r_2(builder.build());
        }
    }
}
