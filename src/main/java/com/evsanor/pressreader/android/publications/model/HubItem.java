package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

/** One entry of a publications hub list: a publication, a category, a book, a filter or the loader. */
public abstract class HubItem {

    /** A publication, with what its cell shows. */
    public static class Newspaper extends HubItem {
        public final app.catalog.Newspaper newspaper;
        public final boolean showTitle;
        public final boolean showCountry;
        public final boolean showLanguage;
        public final boolean selected;

        public Newspaper(app.catalog.Newspaper newspaper, boolean showTitle) {
            this(newspaper, showTitle, false, false, false);
        }

        public Newspaper(app.catalog.Newspaper newspaper, boolean showTitle, boolean showCountry, boolean showLanguage, boolean selected) {
            this.newspaper = newspaper;
            this.showTitle = showTitle;
            this.showCountry = showCountry;
            this.showLanguage = showLanguage;
            this.selected = selected;
        }

        /** A set bit of mask (1 show title ... 4 selected) leaves that value at its default, false. */
        public Newspaper(app.catalog.Newspaper newspaper, boolean showTitle, boolean showCountry, boolean showLanguage, boolean selected, int mask, Object marker) {
            this(newspaper, (mask & 2) == 0 && showTitle, (mask & 4) == 0 && showCountry, (mask & 8) == 0 && showLanguage, (mask & 16) == 0 && selected);
        }

        public app.catalog.Newspaper getNewspaper() {
            return newspaper;
        }
    }

    public static class Category extends HubItem {
        private final catalog.Category category;

        public Category(catalog.Category category) {
            this.category = category;
        }

        public catalog.Category getCategory() {
            return category;
        }
    }

    public static class SingleBook extends HubItem {
        private final Book book;

        public SingleBook(Book book) {
            this.book = book;
        }

        public Book getBook() {
            return book;
        }
    }

    public static class FeaturedDocumentItem extends HubItem {
        private final FeaturedDocument document;

        public FeaturedDocumentItem(FeaturedDocument document) {
            this.document = document;
        }

        public FeaturedDocument getDocument() {
            return document;
        }
    }

    /** A link to the list a filter gives. */
    public static class NewspaperFilter extends HubItem {
        private final com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter;

        public NewspaperFilter(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
            this.filter = filter;
        }

        public com.evsanor.pressreader.android.core.catalog.NewspaperFilter getFilter() {
            return filter;
        }
    }

    /** Stands at the end of a list while more is loading. */
    public static final class Loader extends HubItem {
        public static final Loader INSTANCE = new Loader();

        private Loader() {
        }
    }
}
