package adapters;

import app.feed.AccessProvider;
import app.issue.Article;

import com.evsanor.pressreader.android.core.analytics.customprofiles.ArticleListMapper;
import com.google.gson.JsonElement;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the replies of a feed's article batches into one list of articles, in batch order.
 */
public final class ResultAdapter implements Function<Object[], List<Article>> {
    public final AccessProvider provider;
    public final int kind;

    public ResultAdapter(AccessProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public List<Article> apply(Object[] replies) {
        List<Article> articles = new ArrayList<>();
        for (Object reply : replies) {
            articles.addAll(ArticleListMapper.INSTANCE.apply((JsonElement) reply));
        }
        return articles;
    }
}
