package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Builds view models from the DI map: the provider registered for a class, or for a supertype of
 * it, makes the instance.
 */
public class ViewModelProviderFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, javax.inject.Provider<?>> creators;

    public ViewModelProviderFactory(Map<Class<?>, javax.inject.Provider<?>> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<?> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<?>, javax.inject.Provider<?>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return (T) creator.get();
    }
}
