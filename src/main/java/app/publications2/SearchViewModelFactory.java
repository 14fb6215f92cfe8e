package app.publications2;

import app.core.ComponentRegistry;
import app.core.MainComponent;

/**
 * Builds a new SearchViewModel on each get() call from the registered MainComponent's books
 * repository, resources and configuration; the single instance lives in InstanceHolder.
 */
public final class SearchViewModelFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();
    }

    @Override
    public final Object get() {
        MainComponent component = (MainComponent) ComponentRegistry.Registry.INSTANCE.getComponent();
        return new SearchViewModel(component.serviceProvider.get(), component.pagerProvider.get(), component.appConfigProvider.get());
    }
}
