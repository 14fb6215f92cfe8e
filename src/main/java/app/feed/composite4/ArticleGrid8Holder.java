/*
 * Binds eight article previews into one feed row. bind casts the item to PreviewArticlesItem,
 * looks up the views article1 to article8 in itemView, and gives each the article and metadata at
 * index 0 to 7 through ArticlePreviewBinder.instance.bind. No slot uses bindWithSpacing. The index
 * for a slot is always its id's number minus one, for example article5 reads index 4.
 */
package app.feed.composite4;

import android.support.v4.media.a_2;
import android.view.View;
import android.view.ViewGroup;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import banner.ArticleBannerView;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import items.ArticleItem;
import items.PreviewArticlesItem;
import payload.ItemPayload;

public final class ArticleGrid8Holder extends ArticleHolderBase {
    public static final Creator creator = new Creator();

    /**
     * The view is passed unchanged to ArticleHolderBase; the slot views are found later, on each
     * bind call.
     */
    public ArticleGrid8Holder(View view) {
        super(view);
    }

    /**
     * The slots are handled one after another, and each list read sits inside its slot's null
     * check. A layout that omits some ids needs entries only for the ids it has. With all eight
     * present, the list needs eight entries; given six, slots 1 to 6 are bound and get(6) then
     * throws IndexOutOfBoundsException, leaving slots 7 and 8 showing whatever they held before.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PreviewArticlesItem previewArticlesItem = (PreviewArticlesItem) articleItem;
        // Runs before any view lookup, with the listener, layout manager and mode each paired with
        // its parameter name.
        a_2.g(homeFeedListener, "listener", articleBannerView, "articlePreviewLayoutManager", listMode, "mode");
        ViewGroup viewGroup = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (viewGroup != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup, previewArticlesItem.articles.get(0).article, previewArticlesItem.articles.get(0).metadata);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (viewGroup2 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup2, previewArticlesItem.articles.get(1).article, previewArticlesItem.articles.get(1).metadata);
        }
        ViewGroup viewGroup3 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (viewGroup3 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup3, previewArticlesItem.articles.get(2).article, previewArticlesItem.articles.get(2).metadata);
        }
        ViewGroup viewGroup4 = (ViewGroup) this.itemView.findViewById(R.id.article4);
        if (viewGroup4 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup4, previewArticlesItem.articles.get(3).article, previewArticlesItem.articles.get(3).metadata);
        }
        ViewGroup viewGroup5 = (ViewGroup) this.itemView.findViewById(R.id.article5);
        if (viewGroup5 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup5, previewArticlesItem.articles.get(4).article, previewArticlesItem.articles.get(4).metadata);
        }
        ViewGroup viewGroup6 = (ViewGroup) this.itemView.findViewById(R.id.article6);
        if (viewGroup6 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup6, previewArticlesItem.articles.get(5).article, previewArticlesItem.articles.get(5).metadata);
        }
        // The last two slots follow the same pattern, at indexes 6 and 7.
        ViewGroup viewGroup7 = (ViewGroup) this.itemView.findViewById(R.id.article7);
        if (viewGroup7 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup7, previewArticlesItem.articles.get(6).article, previewArticlesItem.articles.get(6).metadata);
        }
        ViewGroup viewGroup8 = (ViewGroup) this.itemView.findViewById(R.id.article8);
        if (viewGroup8 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup8, previewArticlesItem.articles.get(7).article, previewArticlesItem.articles.get(7).metadata);
        }
    }

    /**
     * Nothing is held by this holder between binds, so recycle is empty.
     */
    @Override
    public final void recycle() {
    }

    public static final class Creator {
    }
}
