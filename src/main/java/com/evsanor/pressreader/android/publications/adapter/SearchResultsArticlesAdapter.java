package com.evsanor.pressreader.android.publications.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.nativeflow.vh.FlowItemViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.device.DeviceUtils;
import app.download.ArticleHolderBase;
import app.download.InterestsViewHolder;
import app.download.SearchArticleAdapter;
import items.ArticleItem;
import app.items.SectionHeader;
import app.publications2.SearchViewModel2;
import banner.ArticleBannerView;
import home.HomeSection;
import interests.InterestItem;
import items.LoadingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import list.ListItem;

/**
 * The rows of the articles tab (or of the "all results" page) of the search results: the section
 * rows the observers insert at the top (publications, books, the found interests' row, articles header), then the
 * found articles, and a "load more" footer while more pages can follow. The articles' rows are the
 * search's preview rows, made by SearchArticleAdapter from their view type as the home feed makes its rows.
 */
public class SearchResultsArticlesAdapter extends RecyclerView.Adapter<FlowItemViewHolder<Object>> {

    /**
     * The rows' listener (it opens an article, shows its menu...), which also loads the next page when
     * the footer is clicked.
     */
    public interface Listener extends HomeFeedListener {
        void loadMore();
    }

    private static final int TYPE_SECTION = -101;
    private static final int TYPE_FOOTER = -102;
    private static final int TYPE_INTERESTS = 25;
    public final SearchArticleAdapter viewHolderFactory = new SearchArticleAdapter(DeviceUtils.isTablet());

    public final LinkedList<ListItem> mData = new LinkedList<>();
    /** The section rows at the top of mData. */
    public int headerCount;
    /** The article rows loaded so far. */
    public int loadedCount;
    /** True once a page brought nothing more. */
    public boolean exhausted;
    /** While true, refreshHeader and resetAdapter raise no change notification. */
    public boolean suppressNotify;
    public final boolean showAll;
    public final ArticleBannerView banner;
    public final WeakReference<SearchViewModel2> viewModelRef;
    public final WeakReference<LifecycleOwner> lifecycleOwnerRef;
    public final WeakReference<Listener> listenerRef;
    /** Called after a section was inserted at the top. */
    public Function0<Unit> onResultsLoaded;
    /** Brings the list back to its first row. */
    public Function0<Unit> onScrollReset;
    private boolean loadingFooter;
    /** Articles waiting to be shown once the end of the list is reached. */
    private final List<Object> pending = new ArrayList<>();

    public SearchResultsArticlesAdapter(ArticleBannerView banner, Listener listener,
                                        SearchViewModel2 viewModel, LifecycleOwner lifecycleOwner,
                                        boolean showAll) {
        this.banner = banner;
        this.listenerRef = new WeakReference<>(listener);
        this.viewModelRef = new WeakReference<>(viewModel);
        this.lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
        this.showAll = showAll;
        setHasStableIds(false);
    }

    public LinkedList<ListItem> getItems() {
        return mData;
    }

    public int headerCount() {
        return headerCount;
    }

    public boolean isEndReached() {
        return exhausted;
    }

    /** A result is taken when there is one. */
    public boolean acceptsResult(ArticlesSearchResult result) {
        return result != null;
    }

    /** True when the publications section rows are at the top. */
    public boolean hasSearchSection() {
        for (ListItem item : mData) {
            if (item.item instanceof SectionHeader
                    && ((SectionHeader) item.item).type == SectionHeader.Type.SEARCH_PUBLICATIONS) {
                return true;
            }
        }
        return false;
    }

    public boolean isPublicationsItem(ListItem item) {
        return item.item instanceof SearchResultsArticlesView.PublicationsItem;
    }

    public boolean isBookItem(ListItem item) {
        return isSection(item, HomeSection.SectionType.SEARCH_BOOKS);
    }

    public boolean isInterestsItem(ListItem item) {
        return isSection(item, HomeSection.SectionType.SEARCH_INTERESTS);
    }

    public boolean isArticlesHeader(ListItem item) {
        return item.item instanceof SearchResultsArticlesView.ArticlesHeader;
    }

    private static boolean isSection(ListItem item, HomeSection.SectionType type) {
        return item.item instanceof HomeSection && ((HomeSection) item.item).type == type;
    }

    public List<ListItem> toItems(List<?> articles) {
        List<ListItem> items = new ArrayList<>(articles.size());
        for (Object article : articles) {
            items.add(new ListItem(article));
        }
        loadedCount += items.size();
        return items;
    }

    public List<Object> pendingItems() {
        return pending;
    }

    /** Drops the pending articles and the placeholder rows shown while they loaded. */
    public void finishPending() {
        pending.clear();
        int index = 0;
        Iterator<ListItem> it = mData.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof LoadingItem) {
                it.remove();
                notifyItemRemoved(index);
            } else {
                index++;
            }
        }
    }

    /** Removes every article row and section row. */
    public void resetAdapter() {
        mData.clear();
        headerCount = 0;
        loadedCount = 0;
        exhausted = false;
        loadingFooter = false;
        if (!suppressNotify) {
            notifyDataSetChanged();
        }
    }

    /** In the articles tab the list starts with the articles header row. */
    public void refreshHeader() {
        if (showAll) {
            return;
        }
        for (ListItem item : mData) {
            if (isArticlesHeader(item)) {
                return;
            }
        }
        mData.add(0, new ListItem(new SearchResultsArticlesView.ArticlesHeader()));
        headerCount++;
        if (!suppressNotify) {
            notifyItemInserted(0);
        }
    }

    /**
     * Shown when a first page of articles arrives: its rows replace the placeholders and the previous
     * articles. The whole list is announced as changed, which covers the silent refreshHeader before
     * and the caller's insert after.
     */
    public void setLoadingFooter(boolean show) {
        loadingFooter = show;
        if (show) {
            mData.removeIf(row -> row instanceof LoadingItem || row.item instanceof ArticleItem);
            loadedCount = 0;
        }
        notifyDataSetChanged();
    }

    /** The books search found nothing: its section row goes. */
    public void showEmpty() {
        removeRows(HomeSection.SectionType.SEARCH_BOOKS);
    }

    /** The interests search found nothing: its section row goes. */
    public void hideInterests() {
        removeRows(HomeSection.SectionType.SEARCH_INTERESTS);
    }

    /** The publications search found nothing: its header and row go. */
    public void showEmptyState() {
        int index = 0;
        Iterator<ListItem> it = mData.iterator();
        while (it.hasNext()) {
            ListItem item = it.next();
            if (isPublicationsItem(item) || (item.item instanceof SectionHeader
                    && ((SectionHeader) item.item).type == SectionHeader.Type.SEARCH_PUBLICATIONS)) {
                it.remove();
                headerCount--;
                notifyItemRemoved(index);
            } else {
                index++;
            }
        }
        refreshState();
    }

    private void removeRows(HomeSection.SectionType type) {
        int index = 0;
        Iterator<ListItem> it = mData.iterator();
        while (it.hasNext()) {
            if (isSection(it.next(), type)) {
                it.remove();
                headerCount--;
                notifyItemRemoved(index);
            } else {
                index++;
            }
        }
        refreshState();
    }

    /** After the sections changed, the list goes back to its first row. */
    public void refreshState() {
        if (onScrollReset != null) {
            onScrollReset.invoke();
        }
    }

    public void releaseHolder(FlowItemViewHolder<?> holder) {
        holder.release();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (loadingFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return TYPE_FOOTER;
        }
        Object item = mData.get(position).item;
        if (isInterestsItem(mData.get(position))) {
            // The found interests' row, as the home feed shows its interests.
            return TYPE_INTERESTS;
        }
        return item instanceof ArticleItem ? ((ArticleItem) item).getType() : TYPE_SECTION;
    }

    @SuppressWarnings("unchecked")
    @Override
    public FlowItemViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_SECTION && viewType != TYPE_FOOTER) {
            return (FlowItemViewHolder) viewHolderFactory.createViewHolder(parent, viewType);
        }
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_FOOTER) {
            view.setOnClickListener(new InAppMessageClickListener(this, 22));
        }
        return new FlowItemViewHolder<>(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(FlowItemViewHolder<Object> holder, int position) {
        if (position >= mData.size()) {
            holder.bind(null);
            return;
        }
        Object item = mData.get(position).item;
        holder.bind(item);
        if (holder instanceof InterestsViewHolder) {
            ((InterestsViewHolder) holder).bind(interests(), listenerRef.get());
        } else if (holder instanceof ArticleHolderBase) {
            ((ArticleHolderBase) holder).bind(android.support.v4.media.b_2.c(), (ArticleItem) item, listenerRef.get(), new payload.ItemPayload(), banner, ListMode.Search);
        }
    }

    /** The interests found for the query, as the interests row lists them. */
    private List<InterestItem> interests() {
        List<InterestItem> items = new ArrayList<>();
        SearchViewModel2 viewModel = viewModelRef.get();
        if (viewModel != null && viewModel.regionsResult.getValue() != null && viewModel.regionsResult.getValue().data != null) {
            for (interests.Interest interest : viewModel.regionsResult.getValue().data) {
                items.add(new InterestItem(interest.id, interest.name));
            }
        }
        return items;
    }

    @Override
    public void onViewRecycled(FlowItemViewHolder<Object> holder) {
        releaseHolder(holder);
    }
}
