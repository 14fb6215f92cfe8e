package publications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.state.SearchState;

/** State of the publication details screen; refresh reloads it for the current search state. */
public abstract class DetailsViewModel extends ViewModel {
    public final MutableLiveData<SearchState> searchState = new MutableLiveData<>();

    public abstract void refresh();
}
