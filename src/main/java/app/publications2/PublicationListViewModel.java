package app.publications2;

import androidx.lifecycle.ViewModel;

import app.model.ResourceManager;
import books.BooksRepository;
import config.AppConfiguration;

/**
 * View model of a publication list screen.
 */
public final class PublicationListViewModel extends ViewModel {
    public final BooksRepository booksRepository;
    public final ResourceManager resourceManager;
    public final AppConfiguration appConfiguration;

    public PublicationListViewModel(BooksRepository booksRepository, ResourceManager resourceManager, AppConfiguration appConfiguration) {
        this.booksRepository = booksRepository;
        this.resourceManager = resourceManager;
        this.appConfiguration = appConfiguration;
    }
}
