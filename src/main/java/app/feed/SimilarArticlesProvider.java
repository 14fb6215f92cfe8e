/*
 * Pages through the stories similar to one article, 20 at a time from the current offset, by
 * requesting articles/{id}/similars on this provider's service. Replies are mapped by
 * CallbackAdapter. getSimilarStoriesLabel formats the similar_stories string with the article's
 * similarStoriesCount.
 */
package app.feed;

import android.content.Context;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import app.viewer.CallbackAdapter;
import app.core.ServiceLocator;
import app.issue.Article;
import items.ArticleItem;

import java.util.List;

public final class SimilarArticlesProvider extends FeedProviderBase implements Cloneable {
    public Article article;
    public int offset;

    public SimilarArticlesProvider(Article article) {
        super(android.support.v4.media.b_2.c());
        this.article = article;
    }

    public final String getSimilarStoriesLabel() {
        Context context = ServiceLocator.getInstance().context;
        return context.getString(
                R.string.similar_stories,
                Integer.valueOf(article.similarStoriesCount));
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        Service service = this.service;
        int currentOffset = offset;
        String articleId = article.getArticleId();
        // The article id goes into the path without URL encoding, unlike the bookmark and social
        // profile requests.
        String endpoint = String.format("articles/%s/similars", articleId);
        RestRequest request = new RestRequest(service, endpoint);
        request.addParam("limit", String.valueOf(20));
        request.addParam("offset", String.valueOf(currentOffset));
        
        jn.u_2 single = request.get().y().u(go.a_2.b);
        return new xn.l_2(single, (io.reactivex.functions.Function) new CallbackAdapter(this, 18)).F();
    }

    @Override
    public final String getViewType() {
        return "profile";
    }
}
