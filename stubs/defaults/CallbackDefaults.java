// Stands in for RxJava 2's io.reactivex.internal.functions.Functions under a readable name: emptyConsumer is
// Functions.emptyConsumer().
package defaults;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class CallbackDefaults {
    public static final Consumer<Object> emptyConsumer = Functions.emptyConsumer();

    private CallbackDefaults() {
    }
}
