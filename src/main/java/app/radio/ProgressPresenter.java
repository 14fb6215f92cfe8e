package app.radio;

import androidx.lifecycle.ViewModel;
import app.model.ServiceLookup;
import config.UserSettings;
import holder.ContextStore;

/**
 * Presents the progress of the radio screen.
 */
public final class ProgressPresenter extends ViewModel {
    public final ContextStore contextStore;
    public final UserSettings userSettings;
    public final ServiceLookup serviceLookup;

    public ProgressPresenter(ContextStore contextStore, UserSettings userSettings, ServiceLookup serviceLookup) {
        this.contextStore = contextStore;
        this.userSettings = userSettings;
        this.serviceLookup = serviceLookup;
    }

    public app.catalog.Newspaper newspaper;
    public config.AppConfiguration config;
    public final androidx.lifecycle.g0_2<radio.ProgressState> state = new androidx.lifecycle.g0_2<>();
    public final androidx.lifecycle.g0_2<Boolean> progressVisible = new androidx.lifecycle.g0_2<>();

    public void hideProgress() {
        progressVisible.l(false);
    }

    public void setState(radio.ProgressState state) {
        this.state.l(state);
    }
}
