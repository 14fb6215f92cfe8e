/*
 * Loads one monitor's articles from the monitor-articles endpoint, 20 per page, passing the
 * inherited paging token. The response is observed on the main scheduler and goes through a
 * SwitchSource with a SwitchCallback bound to this feed. The JsonArray overload converts a page's
 * article array through the base class's convert.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.util.List;

import app.dispatch.SwitchCallback;
import items.ArticleItem;
import monitor.Monitor;
import operators.SwitchSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import threads.Schedulers;

public final class ProfileFeed extends FeedProviderBase {
    public Monitor monitor;

    public ProfileFeed(Service service, Monitor monitor) {
        super(service);

        this.monitor = monitor;
    }

    public final String getMonitorId() {
        // This returns monitor.id, while the request sends monitor.monitorId; the two are separate
        // fields.
        return String.valueOf(monitor.id);
    }

    @Override
    public final String getFeedKey() {
        return "profile";
    }

    @Override
    public final Observable<List<ArticleItem>> loadArticles() {
        RestRequest request = new RestRequest(service, "TopNewsFeed/GetMonitorArticles");
        request.addParam("dir", "1");
        request.addParam("showSame", "true");
        request.addParam("pageSize", String.valueOf(20));
        request.addParam("monitor", String.valueOf(monitor.monitorId));
        request.addParam("token", token);

        Single load = request.execute()
                .observeOn(Schedulers.MAIN);

        // toObservable turns the SwitchSource into the Observable this override must return.
        return new SwitchSource(load, new SwitchCallback(this, 9))
                .toObservable();
    }

    /** The feed's items from a page's "Articles" array. */
    public final jn.u_2<List<ArticleItem>> loadArticles(com.google.gson.JsonArray articles) {
        return convert(jn.u_2.s(articles));
    }
}
