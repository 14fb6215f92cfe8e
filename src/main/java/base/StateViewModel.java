package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A view model whose screen shows one state object: stateData takes a new state, currentState is
 * what the screen observes.
 */
public class StateViewModel<S> extends ViewModel {
    public final MutableLiveData<S> stateData;
    public final LiveData<S> currentState;

    public StateViewModel(S initial) {
        stateData = new MutableLiveData<>(initial);
        currentState = stateData;
    }
}
