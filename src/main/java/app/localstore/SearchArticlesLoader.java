/*
 * Article-list loader backed by a SearchViewModel2. It observes the view model's article search
 * LiveData for the given lifecycle owner, reads current results directly from that LiveData's
 * value, and asks the view model for the next page on load. The owner and view model are both held
 * weakly; once the view model is gone, item lists come back empty and load only returns a fresh
 * emitter. stop removes the observer, and toArticles keeps only PreviewSingleItem entries and
 * unwraps their articles.
 */
package app.localstore;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.feed.AccessProvider;
import app.issue.Article;
import items.ArticleItem;
import items.PreviewSingleItem;
import app.model.Resource;
import app.observers.SwitchObserver;
import app.publications2.SearchViewModel2;
import io.reactivex.Observable;
import paging.PageEmitter;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class SearchArticlesLoader extends AccessProvider {
    /**
     * Held weakly, so this loader does not keep the view model alive; every read must handle it
     * being gone.
     */
    public final WeakReference<SearchViewModel2> viewModelRef;
    /**
     * One observer instance serves both registration and removal; stop can only remove the exact
     * object that was registered.
     */
    public final SwitchObserver observer;
    /**
     * Each load replaces this with a new emitter, which is also what load returns; earlier
     * emitters are no longer referenced here.
     */
    public PageEmitter<List<ArticleItem>> continuation;
    public boolean loaded;

    public SearchArticlesLoader(Service service, WeakReference<LifecycleOwner> lifecycleOwner, WeakReference<SearchViewModel2> viewModel) {
        super(service);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        this.viewModelRef = viewModel;
        this.observer = new SwitchObserver(this, 7);
        // Observation is set up only if the owner, the view model and its articlesResult LiveData
        // all exist at construction. If any is missing then, the loader never observes, even if it
        // appears later.
        LifecycleOwner owner = lifecycleOwner.get();
        if (owner != null) {
            SearchViewModel2 vm = viewModel.get();
            if (vm != null) {
                LiveData<Resource<ArticlesSearchResult>> liveData = vm.searchRepository.articlesResult;
                if (liveData != null) {
                    liveData.observe(owner, this.observer);
                }
            }
        }
    }

    @Override
    public final void stop() {
        SearchViewModel2 vm = this.viewModelRef.get();
        if (vm != null) {
            LiveData<Resource<ArticlesSearchResult>> liveData = vm.searchRepository.articlesResult;
            if (liveData != null) {
                liveData.removeObserver(this.observer);
            }
        }
    }

    /**
     * Follows the chain of view model, LiveData, current Resource, its data and its items,
     * returning null at the first missing link. It reads the latest value directly rather than
     * through the observer.
     */
    public final List<ArticleItem> getArticles() {
        ArticlesSearchResult articlesSearchResult;
        List<ArticleItem> items;
        SearchViewModel2 vm = this.viewModelRef.get();
        if (vm == null) {
            return null;
        }
        LiveData<Resource<ArticlesSearchResult>> liveData = vm.searchRepository.articlesResult;
        if (liveData == null) {
            return null;
        }
        Resource<ArticlesSearchResult> resource = liveData.getValue();
        if (resource == null || (articlesSearchResult = resource.getData()) == null || (items = articlesSearchResult.getItems()) == null) {
            return null;
        }
        return items;
    }

    @Override
    public final Observable<List<ArticleItem>> load() {
        // The new emitter is stored before the view model is asked for more. A result delivered
        // during loadMoreArticles therefore already finds it in continuation.
        PageEmitter<List<ArticleItem>> subject = this.continuation = new PageEmitter<>();
        SearchViewModel2 vm = this.viewModelRef.get();
        if (vm != null) {
            vm.loadMoreArticles();
        }
        return subject;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public final String getListName() {
        return "search_article_list";
    }

    @Override
    public final List<ArticleItem> getItems() {
        List<ArticleItem> loadArticles = getArticles();
        if (loadArticles != null) {
            return loadArticles;
        }
        // When there are no results, a new empty list is returned on each call, so callers never
        // receive null.
        return new ArrayList<>();
    }

    @Override
    public final List<Article> toArticles() {
        List<ArticleItem> articles = getArticles();
        if (articles != null) {
            // Non-preview items are dropped before ArticleItemMapper casts them. For example,
            // three items with one preview give a one-article list.
            return SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(articles), ArticleItemFilter.INSTANCE), ArticleItemMapper.INSTANCE));
        }
        return new ArrayList<>();
    }

    /**
     * Predicate used by toArticles; it is also false for null items, because instanceof rejects
     * null.
     */
    public static final class ArticleItemFilter extends Lambda<Boolean> implements Function1<ArticleItem, Boolean> {
        public static final ArticleItemFilter INSTANCE = new ArticleItemFilter();

        public ArticleItemFilter() {
            // The 1 passed to Lambda is this function's arity.
            super(1);
        }

        @Override
        public final Boolean invoke(ArticleItem obj) {
            return Boolean.valueOf(obj instanceof PreviewSingleItem);
        }
    }

    public static final class ArticleItemMapper extends Lambda<Article> implements Function1<ArticleItem, Article> {
        public static final ArticleItemMapper INSTANCE = new ArticleItemMapper();

        public ArticleItemMapper() {
            super(1);
        }

        @Override
        public final Article invoke(ArticleItem obj) {
            Intrinsics.checkNotNullParameter(obj, "it");
            // Relies on ArticleItemFilter having kept only PreviewSingleItem instances; applied to
            // any other item, this cast throws ClassCastException.
            return ((PreviewSingleItem) obj).article;
        }
    }
}
