package campaign;

import app.catalog3.BaseUrlLoader;
import app.core.ServiceLocator;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * What a campaign page needs from the user's service: the base address that relative campaign
 * images resolve against.
 */
public class CampaignUserData {
    public final String baseUrl;

    public CampaignUserData(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Asks the current service for its base address, off the main thread. */
    public static jn.o_2<CampaignUserData> load() {
        return jn.o_2.k(ServiceLocator.getInstance().getServiceManager().getCurrentService())
                .<CampaignUserData>i(service -> Observable.just(new CampaignUserData(BaseUrlLoader.fetchBaseUrl(service))))
                .q(Schedulers.io());
    }
}
