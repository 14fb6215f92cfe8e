/*
 * Keeps an article reader's position within a flat list of loaded articles and their related
 * articles, and asks the access provider for more articles as the reader nears the end. A
 * page-change event updates the current index and current article, and publishes the old and new
 * positions through LiveData. That event can also start a single load-more request. Event-bus and
 * load-more subscriptions share one CompositeDisposable, which is cleared when the view model is
 * cleared. The provider must be assigned before the article list is first read, because building
 * that list calls getProvider.
 */
package reading.article;

import com.evsanor.pressreader.android.core.Service;

import account.ResultRouter;

import app.ads.AdsManager;

import app.analytics.AnalyticsService;
import app.dispatch2.ArticleErrorHandler;
import app.feed.AccessProvider;
import app.issue.Article;
import app.registration.ErrorConsumer;

import kotlin.collections.ArraysKt;

import collections.CollectionUtils;

import config.AppConfiguration;

import io.reactivex.disposables.CompositeDisposable;

import bus.EventBus;

import events.ArticleSelection;

import filters.SubscriptionMode;

import kotlin.jvm.functions.Function0;

import app.model.ServiceLookup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;


import observables.EventObservable;

import payload.ItemPayload;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;

import schedulers.MainScheduler;


import viewmodel.BaseViewModel;
import viewmodel.ViewEvent;
import viewmodel.ViewScreen;

public final class ArticleViewModel extends BaseViewModel {
    public final ServiceLookup serviceManager;
    public final AnalyticsService analyticsService;
    public final AdsManager advertisements;

    public boolean initialized;
    /**
     * Set when a load-more request starts, so that later page changes near the end do not start a
     * second one.
     */
    public boolean loadingMore;

    public Service service;

    public Article article;
    /**
     * Index into getLoadedArticles() of the page the reader is on. It is updated only by
     * PageChanged events.
     */
    public int currentPosition;

    // Every loaded article followed by its related articles, as one flat list.
    public final Lazy loadedArticles = (Lazy) LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Iterable articles = getProvider().getLoadedArticles();
            Intrinsics.checkNotNullExpressionValue(articles, "provider.loadedArticles");
            ArrayList list = new ArrayList<>();
            for (Article loaded : (Iterable<Article>) articles) {
                // Wraps the article in a one-element mutable list so that its related articles can
                // be appended after it.
                List withRelated = ArraysKt.toMutableList(new Article[]{loaded});
                List related = loaded.relatedArticles;
                if (related != null) {
                    withRelated.addAll(related);
                }
                CollectionUtils.addAll(list, withRelated);
            }
            return list;
        }
    });

    public ItemPayload adSlot;

    public AccessProvider provider;

    /**
     * Owns every subscription this view model opens, so that onCleared can release them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /** The pager's moves, for the screen that shows the articles. */
    public final androidx.lifecycle.MutableLiveData<ArticleState> positionLiveData = new androidx.lifecycle.MutableLiveData<>();

    public ArticleViewModel(
            AppConfiguration applicationConfiguration,
            ServiceLookup serviceManager,
            AnalyticsService analyticsService,
            AdsManager advertisementFramework
    ) {
        super();
        Intrinsics.checkNotNullParameter(applicationConfiguration, "applicationConfiguration");
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(advertisementFramework, "advertisementFramework");
        this.serviceManager = serviceManager;
        this.analyticsService = analyticsService;
        this.advertisements = advertisementFramework;
        // Receives only ArticleSelection events from the shared bus and handles them on the main
        // thread. The subscription goes into disposables so that onCleared ends it.
        jn.i_2 selections = EventBus.instance.ofType(ArticleSelection.class);
        disposables.add(new EventObservable<>(selections, SubscriptionMode.INSTANCE)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ErrorConsumer(this, 15))
        );
    }

    @Override
    public final void onEvent(ViewEvent viewEvent) {
        // The cast runs before the null check, so the caller must pass an ArticleEvent. Other
        // event types are ignored after the cast.
        ArticleEvent event = (ArticleEvent) viewEvent;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ArticleEvent.PageChanged) {
            // The old index is saved before it is overwritten, so that PositionChange can report
            // both ends of the move.
            int previousPosition = currentPosition;
            currentPosition = ((ArticleEvent.PageChanged) event).position;
            // The new position must be inside the flattened list, otherwise get throws
            // IndexOutOfBoundsException.
            Object current = getLoadedArticles().get(currentPosition);
            Intrinsics.checkNotNullExpressionValue(current, "loadedArticles[currentPosition]");
            article = (Article) current;
            ArticleState.PositionChange positionChange = new ArticleState.PositionChange(previousPosition, currentPosition);
            positionLiveData.setValue(positionChange);
            // Start loading the next page when the last few articles are reached.
            if (currentPosition >= getLoadedArticles().size() - 3 &&
                    !loadingMore &&
                    !getProvider().isEndReached()
            ) {
                loadingMore = true;
                // Successful results go to ResultRouter and errors go to ArticleErrorHandler. The
                // completion and subscription callbacks are no-ops.
                disposables.add(
                        getProvider()
                        .loadMore()
                        .subscribe(new ResultRouter(this, 13), new ArticleErrorHandler(this, 19), Functions.EMPTY_ACTION, Functions.emptyConsumer())
                );
            }
        }
    }

    @Override
    public final void onCleared() {
        // Disposes every held subscription, which stops the bus listener and any pending load-more
        // request.
        disposables.clear();
    }

    @Override
    public final ViewScreen getScreen() {
        return ArticleState.ArticleScreen.INSTANCE;
    }

    /**
     * Returns the article set by the latest page change. It throws
     * UninitializedPropertyAccessException while the field is still null.
     */
    public final Article getArticle() {
        Article article = this.article;
        if (article != null) {
            return article;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("article");
            throw null;
        }
    }

    public final List<Article> getLoadedArticles() {
        // The first call builds the lazy list, which in turn reads the provider.
        return (List) loadedArticles.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if the provider field has not been assigned yet.
     */
    public final AccessProvider getProvider() {
        AccessProvider provider = this.provider;
        if (provider != null) {
            return provider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
    }
}
