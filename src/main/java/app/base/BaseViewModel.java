package app.base;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A view model whose screen state is in state; it starts with a screen that isn't loading. */
public abstract class BaseViewModel extends ViewModel {
    public final MutableStateFlow<ViewScreen> state = StateFlowKt.MutableStateFlow(new ViewScreen() { });

    /** Reacts to what the user did; a screen that takes events overrides it. */
    public void handleEvent(ViewEvent event) {
    }

    /** The screen to show now. */
    public ViewScreen getRoute() {
        return state.getValue();
    }

    public void showScreen(ViewScreen screen) {
        state.setValue(screen);
    }
}
