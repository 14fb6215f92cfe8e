package main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen, made from the app context: whether its content is loading. Actions
 * run through execute.
 */
public final class MainViewModel extends ViewModel {
    public final Context context;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MainViewModel(Context context) {
        this.context = context;
    }

    public void execute(Runnable action) {
        action.run();
    }
}
