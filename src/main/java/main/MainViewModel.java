package main;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen, made from the app context.
 */
public final class MainViewModel extends ViewModel {
    public final Context context;

    public MainViewModel(Context context) {
        this.context = context;
    }
}
