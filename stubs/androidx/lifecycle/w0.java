// Stands in for AndroidX's androidx.lifecycle.Transformations under its obfuscated name: a(source, f)
// is map(source, f), giving the mediator (f0_2) that map builds.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class w0 {
    public static <X, Y> f0_2<Y> a(LiveData<X> source, Function<X, Y> function) {
        f0_2<Y> result = new f0_2<>();
        result.addSource(source, value -> result.setValue(function.apply(value)));
        return result;
    }
}
