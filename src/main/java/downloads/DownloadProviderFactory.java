package downloads;

import java.util.Objects;

import app.analytics.AnalyticsService;
import app.model.ResourceManager;
import app.publications2.PublicationListViewModel;
import books.BooksRepository;
import bookshelf.BookshelfPresenter;
import config.AppConfiguration;
import imagerequests.ImageRequestHelper;
import images.ImageModule;
import model.holder.ItemHolder;
import network.ServiceConfig;

/**
 * Kind 0 builds a DownloadsViewModel, kind 1 (the ImageModule constructor) an ImageRequestHelper,
 * and any other kind a PublicationListViewModel. Each get() call builds a new one.
 */
public final class DownloadProviderFactory implements javax.inject.Provider {
    public final ImageModule module;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final int kind;

    public DownloadProviderFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int kind) {
        this.module = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public DownloadProviderFactory(ImageModule module, javax.inject.Provider serviceConfigProvider, javax.inject.Provider itemHolderProvider) {
        this.module = module;
        this.first = serviceConfigProvider;
        this.second = itemHolderProvider;
        this.third = null;
        this.kind = 1;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new DownloadsViewModel((BooksRepository) first.get(), (BookshelfPresenter) second.get(), (AnalyticsService) third.get());
            case 1:
                Objects.requireNonNull(module);
                return new ImageRequestHelper((ServiceConfig) first.get(), (ItemHolder) second.get());
            default:
                return new PublicationListViewModel((BooksRepository) first.get(), (ResourceManager) second.get(), (AppConfiguration) third.get());
        }
    }
}
