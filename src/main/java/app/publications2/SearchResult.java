/*
 * Holds one search outcome as an immutable value: the filter used, the newspaper items, the
 * country, category and language lists, the regions, the custom and book categories, and an
 * offset. equals and hashCode compare all nine fields, so two results with equal contents behave
 * as the same key and compare as unchanged.
 */
package app.publications2;

import catalog.Category;
import app.catalog.CountryInfo;
import app.catalog.LanguageCodes;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResult {
    public final NewspaperFilter filter;
    public final List<HubItemView<?>> newspapers;
    public final List<CountryInfo> countries;
    public final List<Category> categories;
    public final List<LanguageCodes> languages;
    public final RegionsInfo regions;
    public final List<Category> customCategories;
    public final List<BookCategory> bookCategories;
    public final int offset;

    /**
     * A convenience form whose mask bits drop optional arguments: bit 32 replaces regions with
     * null and bit 64 replaces list2, the custom categories, with null. bookCategories is always
     * null and offset is always 0. For example, mask 96 nulls both, while mask 32 keeps the custom
     * categories.
     */
    public SearchResult(NewspaperFilter newspaperFilter, List list, List countries, List categories, List languages, RegionsInfo regions, List list2, int mask) {
        this(newspaperFilter, list, countries, categories, languages, ((mask & 32) != 0) ? null : regions, ((mask & 64) != 0) ? null : list2, null, 0);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the multiplier 31, as
        // (((((((f*31+n)*31+c)*31+cat)*31+l)*31+r)*31+cc)*31+b)*31+offset. filter, newspapers,
        // countries, categories and languages are dereferenced directly, so they must be non-null
        // or this throws NullPointerException.
        final int n = this.filter.hashCode() * 31;
        final int withNewspapers = (this.newspapers.hashCode() + n) * 31;
        final int withCountries = (this.countries.hashCode() + withNewspapers) * 31;
        final int withCategories = (this.categories.hashCode() + withCountries) * 31;
        final int withLanguages = (this.languages.hashCode() + withCategories) * 31;
        int n2;
        // regions, customCategories and bookCategories may be null, and then they contribute 0.
        // For example, with every part 0 and offset 5 the hash is 5.
        if (this.regions == null) {
            n2 = 0;
        }
        else {
            n2 = this.regions.hashCode();
        }
        int n3 = 0;
        final int n4 = (withLanguages + n2) * 31;
        int hashCode;
        if (this.customCategories == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.customCategories.hashCode();
        }
        final int n5 = (n4 + hashCode) * 31;
        if (this.bookCategories != null) {
            n3 = this.bookCategories.hashCode();
        }
        return Integer.hashCode(this.offset) + (n5 + n3) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The label printed is SearchResultVM, so log lines show that name rather than the class
        // name.
        sb.append("SearchResultVM(filter=");
        sb.append(this.filter);
        sb.append(", newspapers=");
        sb.append(this.newspapers);
        sb.append(", countries=");
        sb.append(this.countries);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", languages=");
        sb.append(this.languages);
        sb.append(", regions=");
        sb.append(this.regions);
        sb.append(", customCategories=");
        sb.append(this.customCategories);
        sb.append(", bookCategories=");
        sb.append(this.bookCategories);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(')');
        return sb.toString();
    }

    public SearchResult(NewspaperFilter filter, List<? extends HubItemView<?>> list, List<? extends CountryInfo> countries, List<Category> categories, List<? extends LanguageCodes> languages, RegionsInfo regions, List<Category> customCategories, List<BookCategory> bookCategories, int offset) {
        super();
        this.filter = filter;
        // The casts only retype the references: the object keeps the caller's list instances, so
        // later changes to those lists show in this result and in its hash.
        this.newspapers = (List<HubItemView<?>>) (List) list;
        this.countries = (List<CountryInfo>) countries;
        this.categories = categories;
        this.languages = (List<LanguageCodes>) languages;
        this.regions = regions;
        this.customCategories = customCategories;
        this.bookCategories = bookCategories;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object that is not a SearchResult, including null, is never equal.
        final boolean b = other instanceof SearchResult;
        final boolean b2 = false;
        if (b == false) {
            return false;
        }
        final SearchResult searchResult = (SearchResult) other;
        boolean equal = b2;
        // Intrinsics.areEqual is null-safe, so unlike hashCode this comparison accepts null in any
        // field. The first field that differs returns false.
        if (Intrinsics.areEqual(this.filter, searchResult.filter)) {
            if (!Intrinsics.areEqual(this.newspapers, searchResult.newspapers)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.countries, searchResult.countries)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.categories, searchResult.categories)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.languages, searchResult.languages)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.regions, searchResult.regions)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.customCategories, searchResult.customCategories)) {
                return b2;
            }
            if (!Intrinsics.areEqual(this.bookCategories, searchResult.bookCategories)) {
                return b2;
            }
            equal = b2;
            // The offset is compared last, and only this comparison sets equal to true.
            if (this.offset == searchResult.offset) {
                equal = true;
            }
        }
        return equal;
    }
}
