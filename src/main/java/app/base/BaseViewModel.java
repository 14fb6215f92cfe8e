package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A view model whose screen state is in state. */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<ViewScreen> state = new MutableLiveData<>();
}
