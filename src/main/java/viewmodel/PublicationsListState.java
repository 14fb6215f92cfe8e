package viewmodel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import java.util.List;

import app.catalog.CountryInfo;
import app.catalog.LanguageCodes;
import catalog.Category;

/** What a publications list shows: its filter, the rows, and the choices its toolbar offers. */
public final class PublicationsListState {
    public final NewspaperFilter filter;
    public final List<HubItemView<?>> items;
    public final List<Category> categories;
    public final List<LanguageCodes> languages;
    public final List<CountryInfo> countries;
    public final RegionsInfo regionsInfo;
    public final List<BookCategory> bookCategories;
    /** The orders the list can be sorted in. */
    public final List<NewspaperFilter.SortType> sortOptions = java.util.Arrays.asList(
            NewspaperFilter.SortType.Title, NewspaperFilter.SortType.Rate, NewspaperFilter.SortType.Date);

    public PublicationsListState(NewspaperFilter filter, List<HubItemView<?>> items, List<Category> categories,
                                 List<LanguageCodes> languages, List<CountryInfo> countries, RegionsInfo regionsInfo,
                                 List<BookCategory> bookCategories) {
        this.filter = filter;
        this.items = items;
        this.categories = categories;
        this.languages = languages;
        this.countries = countries;
        this.regionsInfo = regionsInfo;
        this.bookCategories = bookCategories;
    }

    public int getItemCount() {
        return items.size();
    }
}
