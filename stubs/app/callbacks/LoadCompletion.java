// Stands in for Kotlin's kotlin.jvm.functions.Function1 under a renamed interface: a completion
// callback that takes the loaded result.
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoadCompletion extends Function1<Object, Unit> {
}
