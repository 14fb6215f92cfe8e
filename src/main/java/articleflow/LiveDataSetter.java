package articleflow;

import io.reactivex.functions.Consumer;

/** Sets each value it gets as the value of a LiveData (on the main thread). */
public final class LiveDataSetter implements Consumer<Object> {
    public final androidx.lifecycle.g0_2 data;
    public final int kind;

    public LiveDataSetter(androidx.lifecycle.g0_2 data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        data.l(value);
    }
}
