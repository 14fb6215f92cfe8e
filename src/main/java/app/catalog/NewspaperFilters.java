/*
 * Builds preconfigured NewspaperFilter instances for the catalog and sorts categories and
 * publications by a chosen SortType. Filter titles come from string resources and default sorts
 * from user settings, both read through the ServiceLocator singleton, so these methods need it to
 * be initialised. createBooksFilter starts from createAllFilter and then narrows it, so the books
 * filter inherits the all filter's sticky, visible, searchable, default and count settings. The
 * two sort helpers pass a comparator chosen per SortType to CollectionsKt.sortedWith and return
 * its result.
 */
package app.catalog;

import catalog.Category;
import app.collections.CollectionsKt;
import app.collections.ListHelper;
import app.compare.ChainedComparator;
import app.core.ServiceLocator;
import app.database.FilterDatabase;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class NewspaperFilters {
    /**
     * Bit 2 of mask makes the parent argument ignored and treated as null. The id is "books."
     * followed by the parent's key, so a null parent gives "books.null", because StringBuilder
     * appends null as that text.
     */
    public static NewspaperFilter createBooksFilter(NewspaperFilter.Parent parent, int mask) {
        if ((mask & 2) != 0) {
            parent = null;
        }
        NewspaperFilter booksFilter = createAllFilter();
        booksFilter.publicationType = Newspaper.PublicationType.Book;
        String string = ServiceLocator.getInstance().getContext().getString(R.string.books);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.getString(R.string.books)");
        booksFilter.title = string;
        StringBuilder idBuilder = android.support.v4.media.b_2.h("books.");
        idBuilder.append(parent != null ? parent.key : null);
        booksFilter.setFilterId(idBuilder.toString());
        // The stored parent is the same, possibly nulled, value that was used to build the id.
        booksFilter.parent = parent;
        return booksFilter;
    }

    /**
     * Unlike createAllFilter, this uses the caller's sort and the category name as title and sets
     * no sticky, visible or default flags; the id is "category." plus the category id, so id 42
     * gives "category.42".
     */
    public static final NewspaperFilter createCategoryFilter(Category category, NewspaperFilter.SortType sort) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(sort, "sort");
        NewspaperFilter newspaperFilter = new NewspaperFilter(NewspaperFilter.FilterKind.All, category.name, sort, null, null, false, false, null, null, -8);
        newspaperFilter.category = category;
        newspaperFilter.setFilterId(android.support.v4.media.b_2.h("category.").append(category.id).toString());
        return newspaperFilter;
    }

    /**
     * Base filter over every publication, flagged sticky, visible, searchable and default, with
     * its sort read from the user's saved newspaper sort type at call time; its counts list holds
     * the single FilterDatabase.publicationCount value.
     */
    public static final NewspaperFilter createAllFilter() {
        NewspaperFilter.FilterKind filterKind = NewspaperFilter.FilterKind.All;
        String string = ServiceLocator.getInstance().getContext().getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.getString(R.string.all)");
        NewspaperFilter.SortType newspaperSortType = ServiceLocator.getInstance().getUserSettings().getNewspaperSortType();
        Intrinsics.checkNotNullExpressionValue(newspaperSortType, "getInstance().userSettings.newspaperSortType");
        NewspaperFilter newspaperFilter = new NewspaperFilter(filterKind, string, newspaperSortType, null, null, false, false, null, null, -8);
        newspaperFilter.id = "all";
        newspaperFilter.isSticky = true;
        newspaperFilter.isVisible = true;
        newspaperFilter.isSearchable = true;
        newspaperFilter.publicationCounts = ListHelper.listOf(FilterDatabase.publicationCount);
        newspaperFilter.isDefault = true;
        return newspaperFilter;
    }

    /**
     * Same setup as createAllFilter but of kind Favorites, titled from my_publications and with id
     * "favorites"; isSearchable is not set here, and userServices is stored on the filter as
     * passed, null included since it is not checked.
     */
    public static final NewspaperFilter createFavoritesFilter(List<Service> userServices) {
        NewspaperFilter.FilterKind filterKind = NewspaperFilter.FilterKind.Favorites;
        String string = ServiceLocator.getInstance().getContext().getString(R.string.my_publications);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.ge\u2026R.string.my_publications)");
        NewspaperFilter.SortType newspaperSortType = ServiceLocator.getInstance().getUserSettings().getNewspaperSortType();
        Intrinsics.checkNotNullExpressionValue(newspaperSortType, "getInstance().userSettings.newspaperSortType");
        NewspaperFilter newspaperFilter = new NewspaperFilter(filterKind, string, newspaperSortType, null, null, false, false, null, null, -8);
        newspaperFilter.id = "favorites";
        newspaperFilter.isSticky = true;
        newspaperFilter.isVisible = true;
        newspaperFilter.publicationCounts = ListHelper.listOf(FilterDatabase.publicationCount);
        newspaperFilter.isDefault = true;
        newspaperFilter.services = userServices;
        return newspaperFilter;
    }

    /**
     * The top filters pass their publication type through the constructor and set no id or flags,
     * so those come only from the constructor.
     */
    public static final NewspaperFilter createTopMagazinesFilter(NewspaperFilter.SortType sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        NewspaperFilter.FilterKind filterKind = NewspaperFilter.FilterKind.All;
        String string = ServiceLocator.getInstance().getContext().getString(R.string.top_magazines);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.ge\u2026g(R.string.top_magazines)");
        return new NewspaperFilter(filterKind, string, sort, Newspaper.PublicationType.Magazine, null, false, false, null, null, -40);
    }

    /**
     * Mirrors createTopMagazinesFilter, with the Newspaper publication type.
     */
    public static final NewspaperFilter createTopNewspapersFilter(NewspaperFilter.SortType sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        NewspaperFilter.FilterKind filterKind = NewspaperFilter.FilterKind.All;
        String string = ServiceLocator.getInstance().getContext().getString(R.string.top_newspapers);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.ge\u2026(R.string.top_newspapers)");
        return new NewspaperFilter(filterKind, string, sort, Newspaper.PublicationType.Newspaper, null, false, false, null, null, -40);
    }

    /**
     * Only the Order sort type gets special handling; every other SortType sorts categories by
     * name alone. list itself is not null-checked here.
     */
    public static final List<Category> sortCategories(List<Category> list, NewspaperFilter.SortType sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        switch (sort) {
            case Order:
                // For Order, this comparator is combined with the name comparison below through
                // ChainedComparator.
                Comparator primaryOrder = com.appboy.ui.d_2.d;
                Comparator byName = new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Category) first).name, ((Category) second).name);
                    }
                };
                return CollectionsKt.sortedWith(list, new ChainedComparator<>(primaryOrder, byName));
            default:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Category) first).name, ((Category) second).name);
                    }
                });
        }
    }

    /**
     * Each SortType maps to one comparator, and a value with no branch throws
     * NoWhenBranchMatchedException. hotSpotIds is read only for FeaturedByHotSpotOrder.
     */
    public static final List<Newspaper> sortServices(List<? extends Newspaper> list, NewspaperFilter.SortType sort, List<String> hotSpotIds) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(sort, "sort");
        switch (sort) {
            // Title, FeaturedOrder and Order compare first against second, so they sort ascending.
            case Title:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Newspaper) first).getTitle(), ((Newspaper) second).getTitle());
                    }
                });
            // Rate compares second against first, so the highest rate comes first.
            case Rate:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Newspaper) second).rate, ((Newspaper) first).rate);
                    }
                });
            case FeaturedOrder:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Newspaper) first).featuredOrder, ((Newspaper) second).featuredOrder);
                    }
                });
            case Order:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Newspaper) first).order, ((Newspaper) second).order);
                    }
                });
            // Date also swaps its arguments, giving descending order by date.
            case Date:
                return CollectionsKt.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return DialogUtils.compareValues(((Newspaper) second).date, ((Newspaper) first).date);
                    }
                });
            // Hot-spot ordering is delegated to HotSpotComparator built from the given ids.
            case FeaturedByHotSpotOrder:
                return CollectionsKt.sortedWith(list, new HotSpotComparator(hotSpotIds, 0));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
