/*
 * An Observer that, each time its source changes, passes the new value and the current value of a
 * second LiveData to a two-argument merger, and sets the merger's result on a MediatorLiveData.
 */
package app.catalog4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final MediatorLiveData result;
    public final Function2 merger;
    public final LiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData result = this.result;
        Function2 merger = this.merger;
        LiveData liveData = this.liveData;
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(merger, "$merger");
        Intrinsics.checkNotNullParameter(liveData, "$liveData");
        // The second LiveData is read at this moment and is null until it has been set, so the
        // merger must accept null for it.
        result.setValue(merger.invoke(obj, liveData.getValue()));
    }

    public LiveDataObserver(MediatorLiveData result, Function2 merger, LiveData liveData) {
        this.result = result;
        this.merger = merger;
        this.liveData = liveData;
    }
}
