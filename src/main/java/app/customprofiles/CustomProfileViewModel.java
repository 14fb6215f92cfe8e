package app.customprofiles;

import androidx.lifecycle.ViewModel;
import app.model.ResourceManager;

/**
 * View model of the custom profile screen.
 */
public final class CustomProfileViewModel extends ViewModel {
    public final ResourceManager resourceManager;

    public CustomProfileViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
