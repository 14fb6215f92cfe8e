// Stands in for kotlinx.coroutines functions under an obfuscated name: i(context) is
// CoroutineScope(context), which adds a Job when the context has none.
package j9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import rr.d_2;

public final class a_2 {
    private a_2() {
    }

    public static d_2 i(CoroutineContext context) {
        return new d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
