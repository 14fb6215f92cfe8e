package app.core;

import java.util.Objects;

import javax.inject.Provider;

import app.clientconfig.ClientConfigRepository;
import app.di2.AppDependencies;
import app.resources.ResourceUrlDownloader;

/**
 * Kind 2 gives the dependencies' client config repository; any other kind their resource URL
 * downloader. Both reject a null value.
 */
public final class DependencyProvider implements Provider {
    public final Object source;
    public final int kind;

    public DependencyProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2: {
                ClientConfigRepository repository = ((AppDependencies) source).clientConfigRepository;
                Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
                return repository;
            }
            default: {
                ResourceUrlDownloader downloader = ((AppDependencies) source).resourceUrlDownloader;
                Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable @Provides method");
                return downloader;
            }
        }
    }
}
