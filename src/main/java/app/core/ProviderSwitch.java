/*
 * Supplies one of several objects through javax.inject.Provider, chosen by caseId. Each case casts
 * module and the wrapped provider's value to the types that case expects, checks them for null,
 * and builds or picks its result. provider.get() is called on every get(), so the wrapped provider
 * decides whether its own value is reused. caseId only selects the branch, so the module and
 * provider given to the constructor must match that branch's types, or the casts throw
 * ClassCastException.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import app.ads.AdsManager;
import app.bookstore.BooksRepository;
import config.AppConfiguration;
import app.db.BooksDbAdapter;
import app.device.DeviceUtils;
import app.radioclient.RadioServiceConnection;
import app.stats.StatsStore;
import app.ui.DialogUtils;

import com.appboy.Appboy;
import com.evsanor.pressreader.android.radio.v2.service.RadioService;

import app.model.DatabaseProvider;
import catalog.IssueDatabase;
import datasource.BooksLocalDataSource;

import java.util.Objects;

public final class ProviderSwitch implements javax.inject.Provider {
    public final int caseId;
    public final Object module;
    public final javax.inject.Provider provider;

    /**
     * Chooses second when config.options.enabled is true and first otherwise. A null pair, a null
     * config or a null chosen manager throws instead of returning null.
     */
    public static AdsManager selectProvider(ProviderPair adsManagerPair, AppConfiguration config) {
        AdsManager adsManager;
        Objects.requireNonNull(adsManagerPair);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "appConfiguration");
        if (config.options.enabled) {
            adsManager = adsManagerPair.second;
        } else {
            adsManager = adsManagerPair.first;
        }
        Objects.requireNonNull(adsManager, "Cannot return null from a non-@Nullable @Provides method");
        return adsManager;
    }

    public ProviderSwitch(Object module, javax.inject.Provider provider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Cases 1, 3, 4 and default build a new object on each call. Case 0 returns one of the two
        // existing managers.
        switch (caseId) {
            case 0:
                return selectProvider((ProviderPair) this.module, (AppConfiguration) this.provider.get());
            case 1:
                // Only this case reads fields of module: the book and licence services of
                // BooksModule go into the repository together with the provided BooksDbAdapter.
                BooksModule booksModule = (BooksModule) this.module;
                BooksDbAdapter booksDbAdapter = (BooksDbAdapter) this.provider.get();
                Objects.requireNonNull(booksModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booksDbAdapter, "booksDbAdapter");
                BooksRepository repository = new BooksRepository(booksModule.bookService, booksModule.licenseService, booksDbAdapter);
                return repository;
            case 2:
                DialogUtils dialogUtils = (DialogUtils) this.module;
                Context context = (Context) this.provider.get();
                // Here and in the cases below, module is only null-checked and never read further;
                // only the provided value feeds the result.
                Objects.requireNonNull(dialogUtils);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Appboy.getInstance takes the provided Context, and the next check throws if it
                // returns null.
                Appboy appboy = Appboy.getInstance(context);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appboy, "getInstance(context)");
                return appboy;
            case 3:
                ContextHolder contextHolder = (ContextHolder) this.module;
                DatabaseProvider databaseProvider = (DatabaseProvider) this.provider.get();
                Objects.requireNonNull(contextHolder);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "context");
                return new StatsStore(databaseProvider);
            case 4:
                ComponentDependencies dependencies = (ComponentDependencies) this.module;
                IssueDatabase issueDatabase = (IssueDatabase) this.provider.get();
                Objects.requireNonNull(dependencies);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(issueDatabase, "issueDatabase");
                return new BooksLocalDataSource(issueDatabase);
            // Any caseId outside 0 to 4 ends up here, so an unexpected id yields a
            // RadioServiceConnection rather than an error.
            default:
                DeviceUtils deviceUtils = (DeviceUtils) this.module;
                Context context2 = (Context) this.provider.get();
                Objects.requireNonNull(deviceUtils);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "applicationContext");
                // The ComponentName targets RadioService inside the provided context's package.
                return new RadioServiceConnection(context2, new ComponentName(context2, RadioService.class));
        }
    }
}
