package profiles;

import androidx.lifecycle.ViewModel;

import app.model.ResourceManager;

/**
 * View model of the profiles screen.
 */
public final class ProfilesViewModel extends ViewModel {
    public final ResourceManager resourceManager;

    public ProfilesViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
