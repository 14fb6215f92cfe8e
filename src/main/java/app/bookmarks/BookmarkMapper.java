package app.bookmarks;

import app.feed.BookmarkProvider;
import app.issue.Article;
import app.issue.ImageUrlBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;
import items.PreviewSingleItem;

import java.util.List;

/**
 * Gives the articles of a collection page without an image the thumbnail the feed's settings
 * pick for them.
 */
public final class BookmarkMapper implements Function<List<ArticleItem>, ObservableSource<List<ArticleItem>>> {
    public final List<ArticleItem> items;
    public final BookmarkProvider provider;

    public BookmarkMapper(List<ArticleItem> items, BookmarkProvider provider) {
        this.items = items;
        this.provider = provider;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(List<ArticleItem> result) {
        for (ArticleItem item : result) {
            if (item instanceof PreviewSingleItem) {
                Article article = ((PreviewSingleItem) item).article;
                if (article.image == null) {
                    ImageUrlBuilder image = provider.settings.thumbnailFor(article);
                    if (image != null) {
                        article.image = image;
                    }
                }
            }
        }
        return Observable.just(result);
    }
}
