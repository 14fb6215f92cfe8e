// Stands in for io.reactivex.internal.functions.Functions (RxJava 2) under its obfuscated name:
// a is identity(), c EMPTY_ACTION, d emptyConsumer(), e ON_ERROR_MISSING (of type l_2),
// b_2 and c_2 the three- and four-argument array functions, k_2 JustValue.
package pn;

import java.util.concurrent.Callable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    public static final Function<Object, Object> a = Functions.identity();
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final l_2 e = new l_2();

    private a_2() {
    }

    /** Functions.OnErrorMissingConsumer */
    public static final class l_2 implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) throws Exception {
            Functions.ON_ERROR_MISSING.accept(error);
        }
    }

    /** Functions.Array3Func */
    public static final class b_2<T1, T2, T3, R> implements Function<Object[], R> {
        public final Function<Object[], R> function;

        public b_2(Function3<T1, T2, T3, R> function) {
            this.function = Functions.toFunction(function);
        }

        @Override
        public R apply(Object[] values) throws Exception {
            return function.apply(values);
        }
    }

    /** Functions.Array4Func */
    public static final class c_2<T1, T2, T3, T4, R> implements Function<Object[], R> {
        public final Function<Object[], R> function;

        public c_2(Function4<T1, T2, T3, T4, R> function) {
            this.function = Functions.toFunction(function);
        }

        @Override
        public R apply(Object[] values) throws Exception {
            return function.apply(values);
        }
    }

    /** Functions.JustValue */
    public static final class k_2<T> implements Callable<T> {
        public final T value;

        public k_2(T value) {
            this.value = value;
        }

        @Override
        public T call() {
            return value;
        }
    }
}
