package app.publications2;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

import app.catalog2.CaptionedCardStore;
import app.model.Resource;
import app.model.ResourceManager;
import books.BooksRepository;
import app.storage.Storage;
import app.user.ProfileStore;
import config.AppConfiguration;

/**
 * Holds the catalog sections of the publications page and the state around them (the current
 * service's thumbnail, whether books are available, the content cards).
 */
public class SettingsViewModel extends ViewModel {

    /** One-off things for the page to do. */
    public static class Action {
        public static final class OpenUrl extends Action {
            public final String url;
            public final Intent intent;

            public OpenUrl(String url, Intent intent) {
                this.url = url;
                this.intent = intent;
            }
        }
    }

    public final AppConfiguration appConfiguration;
    public final BooksRepository repository;
    public final ResourceManager resourceManager;
    public final ProfileStore profileStore;
    public final CaptionedCardStore cardStore;
    public final Storage storage;
    public final Map<String, Object> userDataCache = new HashMap<>();
    public final Map<String, Object> contentCache = new HashMap<>();
    public final MutableLiveData<Resource> sectionsState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> booksAvailable = new MutableLiveData<>();
    public final MutableLiveData<Action> actions = new MutableLiveData<>();
    public String thumbnailUrl;
    public Bundle catalogArgs;
    public String magazinesTitle;
    public String newspapersTitle;

    public SettingsViewModel(AppConfiguration appConfiguration, BooksRepository repository, ResourceManager resourceManager, ProfileStore profileStore, CaptionedCardStore cardStore, Storage storage) {
        this.appConfiguration = appConfiguration;
        this.repository = repository;
        this.resourceManager = resourceManager;
        this.profileStore = profileStore;
        this.cardStore = cardStore;
        this.storage = storage;
    }

    public Service getService() {
        return android.support.v4.media.b_2.c();
    }

    public void update(Boolean isBooksAvailable) {
        this.booksAvailable.postValue(isBooksAvailable);
    }

    public void post(Action action) {
        this.actions.postValue(action);
    }

    /** Loads the catalog for the page's arguments; the titles name its two sections. */
    public void loadCatalog(Bundle args, String magazines, String newspapers) {
        this.catalogArgs = args;
        this.magazinesTitle = magazines;
        this.newspapersTitle = newspapers;
        this.repository.refresh();
    }

    public void reload() {
        loadCatalog(this.catalogArgs, this.magazinesTitle, this.newspapersTitle);
    }

    public void refresh() {
        this.repository.refresh();
    }
}
