/*
 * Loads a social profile's article feed page by page from social/profiles/{id}/feed, with 20 items
 * per page and the inherited token as the cursor. Requests are signed according to enabled, which
 * is always true here. Replies are mapped by CallbackAdapter, and onDataReady runs ResultMapper
 * after the base post-processing.
 */
package app.feed;

import banner.ArticleBannerView;
import app.viewer.CallbackAdapter;
import app.core.ServiceLocator;
import items.ArticleItem;
import app.social.SocialProfile;
import app.catalog.ResultMapper;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public final class SocialProfileProvider extends FeedProviderBase {
    public SocialProfile socialProfile;
    public final boolean enabled;
    public ArticleBannerView settings;

    public SocialProfileProvider(Service service, SocialProfile socialProfile) {
        super(service);
        this.socialProfile = socialProfile;
        this.enabled = true;
        this.settings = ServiceLocator.getInstance().graph.subscriptionProvider.get();
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        String socialProfileId = socialProfile.id;
        boolean isUserLoggedIn = this.enabled;
        String pageToken = token;
        
        RestRequest request = new RestRequest(
                android.support.v4.media.b_2.c(),
                android.support.v4.media.b_2.h("social/profiles/")
                        .append(URLEncoder.encode(socialProfileId))
                        .append("/feed")
                        .toString()
        );
        // direction is fixed at 1, and bookmarkId is added with a null value.
        request.addParam("direction", "1");
        // The token starts at "0" from FeedProviderBase and returns there on reset.
        request.addParam("token", pageToken);
        request.addParam("pageSize", String.valueOf(20));
        request.addParam("bookmarkId", null);
        request.signed = isUserLoggedIn;
        
        jn.u_2 single = request.get().y().u(go.a_2.b);
        return new xn.l_2(single, (io.reactivex.functions.Function) new CallbackAdapter(this, 17)).F();
    }

    @Override
    public final HashMap<String, String> createParams() {
        // Each call builds new params that read socialProfile.id at that moment, so a replaced
        // profile shows up on the next call.
        return new SocialProfileParams(this);
    }

    @Override
    public final String getViewType() {
        return "profile";
    }

    @Override
    public final jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> data) {
        return super.onDataReady(data).i(
                new ResultMapper(this, data, 3)
        );
    }
}
