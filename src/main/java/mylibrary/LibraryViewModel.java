package mylibrary;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** My Library's state; the page carries out the actions it is handed. */
public class LibraryViewModel extends ViewModel {
    public final MutableLiveData<LibraryAction> actions = new MutableLiveData<>();

    public void handle(LibraryAction action) {
        actions.setValue(action);
    }
}
