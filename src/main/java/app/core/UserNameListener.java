package app.core;

import java.util.Map;

/**
 * The view model factory over the plugin map that pluginsProvider gives.
 */
public class UserNameListener extends ViewModelProviderFactory {

    public UserNameListener(Map<Class<?>, javax.inject.Provider<?>> creators) {
        super(creators);
    }
}
