package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The main activity's state: whether its content is loading. Actions run through execute.
 */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public void execute(Runnable action) {
        action.run();
    }
}
