package app.finder;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import app.issue.Article;
import app.model.NetworkUtils;
import kotlin.jvm.functions.Function0;

/** Saving an article for a service without collections. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Whether the service can only be used offline now. */
    public static boolean isOffline(Service service) {
        return service != null && !NetworkUtils.isOnline();
    }

    /** Bookmarks are kept by the service for a signed-in reader only. */
    public static boolean isBookmarkAvailable(Service service) {
        return app.login.LoginUtils.isLoggedIn(service);
    }

    /** Saves the article, or removes it when it is saved already; onDone runs when the service has the change. */
    public static jn.b_2 toggleBookmark(Service service, Article article, Function0<?> onDone) {
        if (!article.isSaved()) {
            return loadArticle(service, article, onDone);
        }
        RestRequest request = new RestRequest(service, "v1/articles/" + article.getId() + "/collections/");
        return jn.b_2.o(request.delete().map(json -> {
            onDone.invoke();
            return json;
        }));
    }

    /** Saves the article with the service; onSaved runs when the service has it. */
    public static jn.b_2 loadArticle(Service service, Article article, Function0<?> onSaved) {
        RestRequest request = new RestRequest(service, "v1/articles/" + article.getId() + "/collections/");
        return jn.b_2.o(request.post().map(json -> {
            onSaved.invoke();
            return json;
        }));
    }
}
