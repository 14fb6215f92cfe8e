package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** View model of the purchase screen. */
public class PurchaseViewModel extends ViewModel {
    public final MutableLiveData<ViewState> mutableState = new MutableLiveData<>();
    public final LiveData<ViewState> state = mutableState;

    /** Applies the action to the state. */
    public void dispatch(ProgressAction action) {
        ViewState current = mutableState.getValue();
        mutableState.setValue(new ViewState(action.inProgress, current == null ? null : current.result));
    }
}
