package functions;

import java.util.List;

import app.bundles.UserBundle;
import app.model.Resource;
import app.model.SubscriptionInfo;
import app.model.UserProfile;
import app.tuple.Quadruple;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import io.reactivex.functions.Function4;

import profile.ArticleCacheResult;

/**
 * Joins the source profile, the user's bundles, the catalog bundles and the entitlements into one
 * Resource: loading while any part loads, an error when one failed, else all four together.
 */
public final class PaywallDataZipper implements Function4<Resource<UserProfile>, Resource<List<UserBundle>>, Resource<List<Bundle>>,
        Resource<SubscriptionInfo>, Resource<Quadruple<ArticleCacheResult, List<UserBundle>, List<Bundle>, SubscriptionInfo>>> {
    public static final PaywallDataZipper INSTANCE = new PaywallDataZipper();

    @Override
    public Resource<Quadruple<ArticleCacheResult, List<UserBundle>, List<Bundle>, SubscriptionInfo>> apply(Resource<UserProfile> profile,
            Resource<List<UserBundle>> userBundles, Resource<List<Bundle>> bundles, Resource<SubscriptionInfo> entitlements) {
        Resource<?>[] parts = {profile, userBundles, bundles, entitlements};
        for (Resource<?> part : parts) {
            if (part instanceof Resource.Error) {
                return new Resource.Error<>(((Resource.Error<?>) part).message, true, null, false);
            }
        }
        for (Resource<?> part : parts) {
            if (!(part instanceof Resource.Loaded)) {
                return new Resource.Loading<>();
            }
        }
        return new Resource.Success<>(new Quadruple<>(new ArticleCacheResult(profile.getData()), userBundles.getData(), bundles.getData(),
                entitlements.getData()), false);
    }
}
