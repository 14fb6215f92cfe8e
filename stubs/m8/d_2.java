// Stands in for Firebase Crashlytics' internal Logger (tag "FirebaseCrashlytics") under its
// obfuscated name: k is the shared logger, N0 logs at debug level, E1 at error level. c1 is
// AndroidX's viewModelScope, merged into the same class by the shrinker; X0 is the main thread's
// handler.
package m8;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public class d_2 {
    public static final d_2 k = new d_2("FirebaseCrashlytics");

    public final String tag;

    public d_2(String tag) {
        this.tag = tag;
    }

    public void N0(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    public void E1(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The main thread's handler. */
    /** The app's error-to-resource mapping, merged into this class by the shrinker. */
    public static <T> app.model.Resource<T> C1(Throwable error, app.model.ResourceManager resources) {
        return app.ui.DialogUtils.toResource(error, resources.context);
    }

    public static android.os.Handler X0() {
        return mainHandler;
    }

    public static CoroutineScope c1(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
