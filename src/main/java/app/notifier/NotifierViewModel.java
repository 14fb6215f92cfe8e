package app.notifier;

import androidx.lifecycle.ViewModel;
import app.model.ResourceManager;

/**
 * View model of the notifier screen.
 */
public final class NotifierViewModel extends ViewModel {
    public final ResourceManager resourceManager;

    public NotifierViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
