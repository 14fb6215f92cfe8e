package app.profiles;

import androidx.lifecycle.ViewModel;
import app.model.ResourceManager;

/**
 * View model of the profile list screen.
 */
public final class ProfileListViewModel extends ViewModel {
    public final ResourceManager resourceManager;

    public ProfileListViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
