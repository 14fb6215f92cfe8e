// Stands in for kotlinx.coroutines.Dispatchers under its obfuscated name: c is Dispatchers.IO.
package mr;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private k0_2() {
    }
}
