/*
 * Does background work for two callers, chosen by which constructor set mode. Mode 0, built by
 * HubViewModel.onFilteredNewspapers, turns a newspaper list into a new HubData: it copies the view
 * model's latestIssueMode and selectedCid, sorts the list by the configured sortOrder, wraps each
 * newspaper as a HubItem.Newspaper and stores the filter. Mode 1 fills in missing thumbnail URLs
 * on preview articles using a BookmarkProvider and returns the third list it was given.
 */
package app.hub;

import app.issue.Article;
import app.issue.ImageUrlBuilder;
import items.PreviewSingleItem;
import app.catalog.Newspaper;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import comparisons.ChainedComparator;
import app.core.ServiceLocator;
import data.HubData;
import app.feed.BookmarkProvider;
import imaging.IoUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import banner.ArticleBannerView;
import kotlin.jvm.internal.Intrinsics;
import app.database.FilterDatabase;

public final class NewspaperListCallable implements Callable {
    public final int mode;
    /**
     * Both modes reuse these fields with different types: in mode 0, context is a HubViewModel and
     * extra a NewspaperFilter; in mode 1, context is a BookmarkProvider and extra a List.
     */
    public final List list;
    public final Object context;
    public final Object extra;

    @Override
    public Object call() {
        switch (this.mode) {
            case 0: {
                HubViewModel viewModel = (HubViewModel) this.context;
                List newspapers = this.list;
                NewspaperFilter filter = (NewspaperFilter) this.extra;
                // hubData.newspapers and hubData.filter are filled in only after sorting, at the
                // end of this case.
                HubData hubData = new HubData(null, null, null, null, 63);
                hubData.latestIssueMode = viewModel.latestIssueMode;
                hubData.selectedCid = viewModel.selectedCid;
                Iterable sorted;
                switch (viewModel.sortOrder) {
                    case Default:
                        // Default sorting uses only OrderComparator.
                        sorted = CollectionsKt.sortedWith(newspapers, new FilterDatabase.OrderComparator());
                        break;
                    case Date:
                        // the first newspaper stays on top, the rest are sorted by date, then by order
                        List userChannels = CollectionsKt.take(newspapers, 1);
                        List list = CollectionsKt.drop(newspapers, 1);
                        FilterDatabase.DateComparator dateComparator = new FilterDatabase.DateComparator();
                        ChainedComparator chainedComparator = new ChainedComparator(dateComparator, new FilterDatabase.OrderComparator());
                        // For [A, B, C], A comes first whatever its date and only B and C are
                        // compared; an empty list gives an empty result.
                        sorted = CollectionsKt.plus(userChannels, CollectionsKt.sortedWith(list, chainedComparator));
                        break;
                    default: {
                        // Any other sort order puts FavoriteComparator first and OrderComparator
                        // second.
                        ChainedComparator chainedComparator2 = new ChainedComparator(new FilterDatabase.FavoriteComparator(), new FilterDatabase.OrderComparator());
                        sorted = CollectionsKt.sortedWith(newspapers, chainedComparator2);
                    }
                }
                ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(sorted, 10));
                for (Object item : (Iterable) sorted) {
                    Newspaper it = (Newspaper) item;
                    boolean z = false;
                    // The second HubItem.Newspaper argument is true only outside latest-issue
                    // mode.
                    if (!viewModel.latestIssueMode) {
                        z = true;
                    }
                    items.add(new HubItem.Newspaper(it, z, false, false, false, 28, null));
                }
                hubData.newspapers = items;
                hubData.filter = filter;
                return hubData;
            }
            default:
                List result = this.list;
                BookmarkProvider provider = (BookmarkProvider) this.context;
                List flowBlocks = (List) this.extra;
                // Blocks of other kinds are passed over; matching articles are changed in place
                // rather than copied.
                for (Object block : (Iterable) result) {
                    if (block instanceof PreviewSingleItem) {
                        Article article = ((PreviewSingleItem) block).article;
                        // Only articles with no image are touched, so an existing URL is never
                        // replaced.
                        if (article.image == null) {
                            ArticleBannerView articleBannerView = provider.settings;
                            if (articleBannerView != null) {
                                // A null thumbnail leaves the article without an image.
                                ImageUrlBuilder imageUrl = articleBannerView.thumbnailFor(article);
                                if (imageUrl != null) {
                                    article.image = imageUrl;
                                    // Each new URL is also turned into a request by
                                    // IoUtils.imageRequest and handed to Glide.
                                    com.bumptech.glide.c_2.e(ServiceLocator.getInstance().appContext).s(IoUtils.imageRequest(imageUrl)).a0();
                                }
                            } else {
                                // An unset settings ends the whole call with an exception
                                // rather than skipping the article.
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                        }
                    }
                }
                // The result is the third constructor argument, not the list that was walked.
                return flowBlocks;
        }
    }

    public NewspaperListCallable(HubViewModel hubViewModel, List list2, NewspaperFilter newspaperFilter) {
        this.mode = 0;
        this.context = hubViewModel;
        this.list = list2;
        this.extra = newspaperFilter;
    }

    public NewspaperListCallable(List list2, BookmarkProvider bookmarkProvider, List list3) {
        this.mode = 1;
        this.list = list2;
        this.context = bookmarkProvider;
        this.extra = list3;
    }
}
