package profile;

import app.profile.ProfileRepository;

/**
 * Makes the profile repository. It takes the account and the four status providers.
 */
public final class ProfileRepositoryFactory implements javax.inject.Provider<ProfileRepository> {

    public final javax.inject.Provider accountProvider;
    public final javax.inject.Provider timeProvider;
    public final javax.inject.Provider permissionProvider;
    public final javax.inject.Provider networkStateProvider;
    public final javax.inject.Provider locationProvider;

    public ProfileRepositoryFactory(javax.inject.Provider accountProvider, javax.inject.Provider timeProvider, javax.inject.Provider permissionProvider, javax.inject.Provider networkStateProvider, javax.inject.Provider locationProvider) {
        this.accountProvider = accountProvider;
        this.timeProvider = timeProvider;
        this.permissionProvider = permissionProvider;
        this.networkStateProvider = networkStateProvider;
        this.locationProvider = locationProvider;
    }

    public static ProfileRepositoryFactory create(javax.inject.Provider accountProvider, javax.inject.Provider timeProvider, javax.inject.Provider permissionProvider, javax.inject.Provider networkStateProvider, javax.inject.Provider locationProvider) {
        return new ProfileRepositoryFactory(accountProvider, timeProvider, permissionProvider, networkStateProvider, locationProvider);
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository();
    }
}
