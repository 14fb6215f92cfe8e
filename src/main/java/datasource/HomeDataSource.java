package datasource;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import app.download.FeedViewHolderFactory;
import app.feed.AccessProvider;
import app.items.ProgressItem;
import banner.ArticleBannerView;
import com.evsanor.pressreader.android.oem.reading.nativeflow.vh.OemHubFlowBlockViewHolderFactory;
import home.HomeSection;
import items.ArticleItem;
import kotlin.Pair;
import app.ads.AdPlacement;
import app.ads.AdPosition;
import list.ListItem;

/**
 * Adapter of the home feed: the rows it shows are held in items, each built by the view holder
 * factory from its view type. While updating is set, change notifications are held back.
 */
public class HomeDataSource extends RecyclerView.Adapter<ArticleHolderBase<?>> {
    public final AccessProvider provider;
    /** The ad slots (placement, position) the feed shows. */
    public final List<Pair<AdPlacement, AdPosition>> placements;
    public final HomeFeedListener listener;
    public final FeedViewHolderFactory viewHolderFactory;
    public ArticleBannerView bannerView;
    public final ListMode mode;
    public final boolean showProgress;
    public Runnable onLoaded;
    public Runnable onLoadedOnce;
    public final ProgressItem progressItem;

    public final List<ListItem> items = new ArrayList<>();
    public int selectedPosition = -1;
    public boolean updating;
    /** The number of columns of the list's grid. */
    public int spanCount = 1;
    /** Told when the list asks for its content again. */
    public Runnable refreshListener;
    /** Sticky header changes, as the section item and whether it sticks now. */
    public final io.reactivex.subjects.PublishSubject<android.util.Pair<Object, Boolean>> stickySubject = io.reactivex.subjects.PublishSubject.create();
    public final jn.o_2<android.util.Pair<Object, Boolean>> stickyChanges = new jn.o_2<android.util.Pair<Object, Boolean>>() {
        @Override
        protected void subscribeActual(io.reactivex.Observer<? super android.util.Pair<Object, Boolean>> observer) {
            stickySubject.subscribe(observer);
        }
    };

    public HomeDataSource(AccessProvider provider, List<Pair<AdPlacement, AdPosition>> placements, HomeFeedListener listener,
                          FeedViewHolderFactory viewHolderFactory, ArticleBannerView bannerView, ListMode mode, boolean showProgress,
                          Runnable onLoaded, Runnable onLoadedOnce, ProgressItem progressItem) {
        this.provider = provider;
        this.placements = placements;
        this.listener = listener;
        // Without a given factory the hub flow's factory builds the rows.
        this.viewHolderFactory = viewHolderFactory != null ? viewHolderFactory : new OemHubFlowBlockViewHolderFactory();
        this.bannerView = bannerView;
        this.mode = mode;
        this.showProgress = showProgress;
        this.onLoaded = onLoaded;
        this.onLoadedOnce = onLoadedOnce;
        this.progressItem = progressItem;
        loadMore();
    }

    /**
     * Loads the provider's next page: its rows follow the loaded ones, then onLoadedOnce (once) and
     * onLoaded run; a failed load goes to the feed's error handler.
     */
    public void loadMore() {
        provider.load().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loaded -> {
            items.addAll(load(loaded, provider.getFeedKey(), null));
            notifyDataChanged();
            Runnable once = onLoadedOnce;
            onLoadedOnce = null;
            if (once != null) {
                once.run();
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
        }, new app.feed2.CallbackDispatcher(this, 9));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position).item;
        if (item instanceof ArticleItem) {
            return ((ArticleItem) item).getType();
        }
        if (item instanceof HomeSection) {
            return ((HomeSection) item).getType();
        }
        return 0;
    }

    @Override
    public ArticleHolderBase<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(ArticleHolderBase<?> holder, int position) {
        Object item = items.get(position).item;
        if (item instanceof ArticleItem) {
            ((ArticleHolderBase) holder).bind(android.support.v4.media.b_2.c(), (ArticleItem) item, listener, null, bannerView, mode);
        } else if (item instanceof flowitems.HubItemsSection && holder instanceof holders.PublicationsHolder) {
            ((holders.PublicationsHolder) holder).bind((flowitems.HubItemsSection) item, listener);
        } else if (item instanceof HomeSection && holder instanceof app.download.NewsfeedBaseViewHolder) {
            ((app.download.NewsfeedBaseViewHolder) holder).bindMore(android.support.v4.media.b_2.c(), (HomeSection) item, listener, bannerView, mode);
            ((app.download.NewsfeedBaseViewHolder) holder).bindOverflow(((HomeSection) item).type, listener);
        }
    }

    @Override
    public void onViewRecycled(ArticleHolderBase<?> holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    public AccessProvider getAccessProvider() {
        return provider;
    }

    /** An inactive adapter holds back its change notifications, as while updating. */
    public void setActive(boolean active) {
        updating = !active;
        if (active) {
            notifyDataSetChanged();
        }
    }

    public List<ListItem> getItems() {
        return items;
    }

    public ListItem getItemAt(int position) {
        return items.get(position);
    }

    public void clear() {
        items.clear();
        selectedPosition = -1;
    }

    /** Notifies the change unless an update is running. */
    public void notifyDataChanged() {
        if (!updating) {
            notifyDataSetChanged();
        }
    }

    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    /** Drops the progress row at the end of the list, if it is there. */
    public void removeTrailingItems() {
        if (!items.isEmpty() && items.get(items.size() - 1).item == progressItem) {
            items.remove(items.size() - 1);
        }
    }

    /** Builds the rows of the loaded items (key: the section they load into, after: the row they follow), with spans. */
    public List<ListItem> load(List<?> loaded, String key, Object after) {
        List<ListItem> result = new ArrayList<>(loaded.size());
        for (Object item : loaded) {
            result.add(new ListItem(item));
        }
        return setSpans(result);
    }

    /** Gives each row its span: sections take the whole row, the other rows one column. */
    public List<ListItem> setSpans(List<ListItem> result) {
        for (ListItem listItem : result) {
            listItem.setSpan(listItem.item instanceof HomeSection ? spanCount : 1);
        }
        return result;
    }

    /** Whether the rows are laid out as the hub flow's blocks. */
    public boolean isFlowLayout() {
        return viewHolderFactory instanceof OemHubFlowBlockViewHolderFactory;
    }

    /** The row of the article's preview, or -1 when the list doesn't show it. */
    public int getArticlePosition(app.issue.Article article) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i).item;
            if (item instanceof items.PreviewSingleItem && ((items.PreviewSingleItem) item).article.getId().equals(article.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The number of rows before the first article row (ads, the hub, section headers). */
    public int getContentOffset() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item instanceof ArticleItem) {
                return i;
            }
        }
        return items.size();
    }
}
