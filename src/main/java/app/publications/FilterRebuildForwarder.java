/*
 * Handles category clicks by building a new NewspaperFilter from every field of the clicked
 * filter. The new filter goes, with the category, to the PublicationsFilterView's current
 * FilterListener. The constructor receives the original values in declared order, so the new
 * filter matches the old one field for field while being a separate object. Required values are
 * null-checked before construction, so a filter missing one fails here rather than inside the
 * listener.
 */
package app.publications;

import catalog.Category;
import app.catalog.CountryInfo;
import app.catalog.LanguageCodes;
import app.catalog.Newspaper;
import app.localstore.CategoryAdapter;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;
import java.util.List;

public final class FilterRebuildForwarder implements CategoryAdapter.CategoryClickListener {

    public final PublicationsFilterView filterView;

    public FilterRebuildForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(Category category, NewspaperFilter filter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");

        // All thirty-two fields are read into locals first. Their order in the constructor call
        // must match the parameter order exactly. Many neighbours share a type (booleans, Strings,
        // ints), so a swap would compile but silently move values between fields.
        NewspaperFilter.FilterKind mode = filter.mode;
        String title = filter.title;
        NewspaperFilter.SortType sort = filter.sort;
        String path = filter.path;
        int limit = filter.limit;
        Newspaper.PublicationType publicationType = filter.publicationType;
        CountryInfo country = filter.country;
        Category parentCategory = filter.parentCategory;
        LanguageCodes languageCodes = filter.languageCodes;
        Category hubCategory = filter.hubCategory;
        String keyword = filter.keyword;
        boolean onlyFree = filter.onlyFree;
        String searchText = filter.searchText;
        String regionCode = filter.regionCode;
        Newspaper newspaper = filter.newspaper;
        boolean isDownloaded = filter.isDownloaded;
        boolean isFavorite = filter.isFavorite;
        boolean showHidden = filter.showHidden;
        int offset = filter.offset;
        int total = filter.total;
        boolean isNew = filter.isNew;
        String language = filter.language;
        boolean isPaid = filter.isPaid;
        boolean isSubscribed = filter.isSubscribed;
        Integer maxItems = filter.maxItems;
        List<String> cidList = filter.cidList;
        List<String> columns = filter.columns;
        List<Service> services = filter.services;
        List<String> featuredByHotSpotCidList = filter.featuredByHotSpotCidList;
        Category filterCategory = filter.category;
        Newspaper selectedNewspaper = filter.selectedNewspaper;
        NewspaperFilter.DisplayMode displayMode = filter.displayMode;

        // Only these eight values are checked. The rest, such as country, keyword and maxItems,
        // may be null and pass through as they are.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sort, "sort");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cidList, "cidList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columns, "columns");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, "services");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredByHotSpotCidList, "featuredByHotSpotCidList");

        NewspaperFilter rebuiltFilter = new NewspaperFilter(mode, title, sort, path, limit, publicationType, country, parentCategory, languageCodes, hubCategory, keyword, onlyFree, searchText, regionCode, newspaper, isDownloaded, isFavorite, showHidden, offset, total, isNew, language, isPaid, isSubscribed, maxItems, cidList, columns, services, featuredByHotSpotCidList, filterCategory, selectedNewspaper, displayMode);

        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            // The listener gets the rebuilt filter, not the adapter's own, so reassigning its
            // fields leaves the adapter's filter unchanged.
            listener.onCategoryClick(category, rebuiltFilter);
        }
    }
}
