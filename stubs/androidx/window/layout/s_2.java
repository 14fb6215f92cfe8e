// Stands in for a direct executor (Runnable::run) that the shrinker merged into an AndroidX window
// class under its obfuscated name: c runs each task on the calling thread.
package androidx.window.layout;

import java.util.concurrent.Executor;

public final class s_2 {
    public static final Executor c = Runnable::run;

    private s_2() {
    }
}
