package profile;

import app.profile.ProfileRepository;

/**
 * Makes the profile repository. It takes the account and the four status providers.
 */
public final class ProfileRepositoryFactory implements jo.a_2<ProfileRepository> {

    public final jo.a_2 accountProvider;
    public final jo.a_2 timeProvider;
    public final jo.a_2 permissionProvider;
    public final jo.a_2 networkStateProvider;
    public final jo.a_2 locationProvider;

    public ProfileRepositoryFactory(jo.a_2 accountProvider, jo.a_2 timeProvider, jo.a_2 permissionProvider, jo.a_2 networkStateProvider, jo.a_2 locationProvider) {
        this.accountProvider = accountProvider;
        this.timeProvider = timeProvider;
        this.permissionProvider = permissionProvider;
        this.networkStateProvider = networkStateProvider;
        this.locationProvider = locationProvider;
    }

    public static ProfileRepositoryFactory create(jo.a_2 accountProvider, jo.a_2 timeProvider, jo.a_2 permissionProvider, jo.a_2 networkStateProvider, jo.a_2 locationProvider) {
        return new ProfileRepositoryFactory(accountProvider, timeProvider, permissionProvider, networkStateProvider, locationProvider);
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository();
    }
}
