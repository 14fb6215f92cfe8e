// Stands in for AndroidX's androidx.arch.core.util.Function under its obfuscated name.
package n;

import androidx.arch.core.util.Function;

public interface a_2<I, O> extends Function<I, O> {
}
