// Stands in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy under its obfuscated
// name: b holds the native component once it becomes available.
package p9;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
