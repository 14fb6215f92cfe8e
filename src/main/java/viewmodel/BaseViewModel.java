package viewmodel;

import androidx.lifecycle.ViewModel;

/** A view model that takes the events of its screen. */
public abstract class BaseViewModel extends ViewModel {
    public abstract void onEvent(ViewEvent event);

    public abstract ViewScreen getScreen();

    @Override
    public void onCleared() {
    }
}
