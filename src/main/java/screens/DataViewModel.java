package screens;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsService;
import data.DataCache;
import data.DataRepository;
import data.DataSource;

/** The view model that ProviderFactory builds for every kind but 0: it holds what it is given. */
public class DataViewModel extends ViewModel {
    public final DataRepository repository;
    public final AnalyticsService analytics;
    public final DataSource source;
    public final DataCache cache;

    public DataViewModel(DataRepository repository, AnalyticsService analytics, DataSource source, DataCache cache) {
        this.repository = repository;
        this.analytics = analytics;
        this.source = source;
        this.cache = cache;
    }
}
