/*
 * Hands out one AppDependencies field chosen by id: 0 returns configProvider and every other id
 * returns translationRepository. AppComponent builds one of each.
 */
package app.di3;

import java.util.Objects;

import app.activation.ServiceAuthorizer;
import javax.inject.Provider;
import translation.TranslationRepository;

public final class StoreProvider implements Provider {
    public final int id;
    public final AppDependencies dependencies;

    public StoreProvider(AppDependencies dependencies, int id) {
        this.id = id;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                ServiceAuthorizer configProvider = dependencies.configProvider;
                // configProvider is not checked by the AppDependencies constructor, so a null one
                // first throws here.
                Objects.requireNonNull(configProvider, "Cannot return null from a non-@Nullable @Provides method");
                return configProvider;
            }
            default: {
                TranslationRepository translationRepository = dependencies.translationRepository;
                // translationRepository was already checked non-null when AppDependencies was
                // built, and the field is final, so this check passes.
                Objects.requireNonNull(translationRepository, "Cannot return null from a non-@Nullable @Provides method");
                return translationRepository;
            }
        }
    }
}
