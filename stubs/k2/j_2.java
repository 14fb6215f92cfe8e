// Stands in for WorkManager's androidx.work.impl.WorkManagerImpl under its obfuscated name: a(context) is
// getInstance(context) and d its task executor.
package k2;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public final class j_2 {
    public final WorkManagerImpl impl;
    public final v2.b_2 d;

    j_2(WorkManagerImpl impl) {
        this.impl = impl;
        this.d = new v2.b_2(impl.getWorkTaskExecutor());
    }

    public static j_2 a(Context context) {
        // On a device the library's startup provider has initialized WorkManager before the app
        // starts; Robolectric, the host here, installs no providers, so it is initialized on first use.
        androidx.startup.AppInitializer.getInstance(context).initializeComponent(androidx.work.WorkManagerInitializer.class);
        return new j_2(WorkManagerImpl.getInstance(context));
    }
}
