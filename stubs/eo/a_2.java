// Stands in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its obfuscated name: a is the error
// handler, which RxJava calls for errors that have nowhere else to go.
package eo;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    public static volatile Consumer<? super Throwable> a;

    static {
        RxJavaPlugins.setErrorHandler(error -> a.accept(error));
    }

    private a_2() {
    }
}
