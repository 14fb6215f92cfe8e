// Stands in for Glide's com.bumptech.glide.util.Executors under its obfuscated name: a is the
// main-thread executor.
package v4;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = Executors.mainThreadExecutor();
}
