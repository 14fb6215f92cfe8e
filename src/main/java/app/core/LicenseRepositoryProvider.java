/*
 * Builds a license repository from four data-source providers and the enabled flag of a
 * ComponentDependencies. It returns the full repository when enabled is true and a no-op
 * repository otherwise.
 */
package app.core;

import java.util.Objects;

import data.LicenseRepository;
import data.NoOpLicenseRepository;
import datasource.BooksLocalDataSource;
import datasource.BooksRemoteDataSource;
import datasource.LicenseRemoteDataSource;
import datasource.PurchaseRemoteDataSource;

public final class LicenseRepositoryProvider implements javax.inject.Provider {
    public final ComponentDependencies dependencies;
    public final javax.inject.Provider<BooksRemoteDataSource> booksRemoteProvider;
    public final javax.inject.Provider<BooksLocalDataSource> booksLocalProvider;
    public final javax.inject.Provider<LicenseRemoteDataSource> licenseRemoteProvider;
    public final javax.inject.Provider<PurchaseRemoteDataSource> purchaseRemoteProvider;

    public LicenseRepositoryProvider(ComponentDependencies componentDependencies, javax.inject.Provider<BooksRemoteDataSource> booksRemoteProvider, javax.inject.Provider<BooksLocalDataSource> booksLocalProvider, javax.inject.Provider<LicenseRemoteDataSource> licenseRemoteProvider, javax.inject.Provider<PurchaseRemoteDataSource> purchaseRemoteProvider) {
        this.dependencies = componentDependencies;
        this.booksRemoteProvider = booksRemoteProvider;
        this.booksLocalProvider = booksLocalProvider;
        this.licenseRemoteProvider = licenseRemoteProvider;
        this.purchaseRemoteProvider = purchaseRemoteProvider;
    }

    @Override
    public final Object get() {
        ComponentDependencies component = this.dependencies;
        BooksRemoteDataSource booksRemote = this.booksRemoteProvider.get();
        BooksLocalDataSource booksLocal = this.booksLocalProvider.get();
        LicenseRemoteDataSource licenseRemote = this.licenseRemoteProvider.get();
        PurchaseRemoteDataSource purchaseRemote = this.purchaseRemoteProvider.get();
        Objects.requireNonNull(component);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booksRemote, "booksRemoteDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booksLocal, "booksLocalDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(licenseRemote, "licenseRemoteDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseRemote, "purchaseRemoteDataSource");
        // ComponentDependencies always sets enabled to false, so this branch is not taken for
        // objects from its constructor.
        if (component.enabled) {
            return new LicenseRepository(booksRemote, booksLocal, licenseRemote, purchaseRemote);
        }
        return new NoOpLicenseRepository();
    }
}
