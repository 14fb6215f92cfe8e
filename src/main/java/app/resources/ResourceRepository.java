package app.resources;

import app.model.ResourceManager;

/**
 * The app's resources for the screens that the DI graph gives it to.
 */
public class ResourceRepository {
    public final ResourceManager resourceManager;

    public ResourceRepository(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
