package com.evsanor.pressreader.android.publications.model;

import app.catalog.Newspaper;
import app.model.Resource;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.List;

/** The publications found for a filter, with the countries, categories and languages to refine it. */
public class PublicationsSearchResult {

    private final NewspaperFilter filter;
    private final Resource<List<Newspaper>> newspapers;
    private final List countries;
    private final List categories;
    private final List languages;
    private final RegionsInfo regions;
    private final List customCategories;

    public PublicationsSearchResult(NewspaperFilter filter, Resource<List<Newspaper>> newspapers, List countries, List categories, List languages, RegionsInfo regions, List customCategories) {
        this.filter = filter;
        this.newspapers = newspapers;
        this.countries = countries;
        this.categories = categories;
        this.languages = languages;
        this.regions = regions;
        this.customCategories = customCategories;
    }

    public NewspaperFilter getFilter() {
        return filter;
    }

    public Resource<List<Newspaper>> getNewspapers() {
        return newspapers;
    }

    public List getCountries() {
        return countries;
    }

    public List getCategories() {
        return categories;
    }

    public List getLanguages() {
        return languages;
    }

    public RegionsInfo getRegions() {
        return regions;
    }

    public List getCustomCategories() {
        return customCategories;
    }
}
