/*
 * Maps a search Resource into the list the search screen shows, taking its filters from the
 * SearchViewModel it holds. The keyword search's current filter decides whether cached featured
 * documents lead the list, and source.filter decides whether the country list shrinks to the
 * selected country. With data present, it builds a SearchResult from the result's filter, the
 * combined items and the result's categories, languages, regions and custom categories. The
 * returned resource is the input copied with that value, or with null when there is no data.
 */
package app.publications2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedDocument;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.HubItemViewKt;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import catalog.Category;
import app.catalog.CountryInfo;
import app.catalog.LanguageCodes;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.model.Resource;
import app.catalog2.FeaturedContentStore;
import lists.StringListUtils;
import io.reactivex.functions.Function;

public final class SearchResultMapper<I, O> implements Function {

    @Override
    public final Object apply(Object var1) {
        Resource var10000 = (Resource) var1;
        ArrayList var12 = new ArrayList<>();
        NewspaperFilter filter = this.source.keywordSearch.currentFilter;
        if (filter.kind == NewspaperFilter.FilterKind.FeaturedByHotSpot) {
            // Any one of query, country, category, language or region counts as a search
            // criterion.
            boolean hasSearchQuery = filter.query != null || filter.country != null || filter.category != null || filter.language != null || filter.region != null;

            // Featured documents lead the list when no search criteria are set
            if (!hasSearchQuery) {
                Iterable list = FeaturedContentStore.cachedDocuments;
                Collection items;
                if (list != null) {
                    ArrayList var10001 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                    items = var10001;

                    // Each cached document is converted to a featured item and wrapped in a
                    // FeaturedContentDocument view.
                    for (Document document : (Iterable<Document>) list) {
                        FeaturedDocument featuredItem = HubItemViewKt.toFeaturedDocument(document);
                        HubItem.FeaturedDocumentItem var14 = new HubItem.FeaturedDocumentItem(featuredItem);
                        var10001.add(new HubItemView.FeaturedContentDocument(var14));
                    }
                } else {
                    items = null;
                }

                // With no cached documents, nothing is added.
                var12.addAll(items == null ? EmptyList.INSTANCE : items);
            }
        }

        List limits = null;
        Object result = null;
        if (var10000 != null) {
            PublicationsSearchResult it = (PublicationsSearchResult) var10000.getData();
            if (it != null) {
                NewspaperFilter var8 = this.source.filter;
                CountryInfo selectedCountry;
                if (var8 != null) {
                    selectedCountry = var8.country;
                } else {
                    selectedCountry = null;
                }

                // A selected country limits the countries list to that one entry; result is then
                // non-null, so the result's own countries are skipped below.
                if (selectedCountry != null) {
                    limits = StringListUtils.listOf(selectedCountry);
                    result = limits;
                }

                NewspaperFilter var16 = it.getFilter();
                // Featured items, if any, come before the newspapers' hub items.
                List var19 = CollectionsKt.plus(var12, this.source.toHubItems(it.getNewspapers()));
                // Without a selected country, the search result's own countries are used.
                if (result == null) {
                    limits = it.getCountries();
                    result = limits;
                }

                List<Category> var11 = it.getCategories();
                List<LanguageCodes> var13 = it.getLanguages();
                RegionsInfo var14 = it.getRegions();
                List<Category> var15 = it.getCustomCategories();
                result = new SearchResult(var16, var19, limits, var11, var13, var14, var15, 384);
            }
        }

        // When the resource has no data, result stays null and the copy carries null.
        return var10000.copyWith(result);
    }

    public final SearchViewModel source;

    public SearchResultMapper(SearchViewModel var1) {
        this.source = var1;
    }
}
