package app.resources;

import app.model.ResourceManager;

/**
 * Holds the resource manager that profile screens read their texts through.
 */
public final class ResourceHolder {
    public final ResourceManager resourceManager;

    public ResourceHolder(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
