// Stands in for androidx.core.view.ViewKt (core-ktx) under a renamed class; maps doOnLayout to it.
package viewutils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the action once the view is laid out, at once if it already is. */
    public static void doOnLayout(View view, Function1<? super View, ?> action) {
        androidx.core.view.ViewKt.doOnLayout(view, v -> {
            action.invoke(v);
            return Unit.INSTANCE;
        });
    }
}
