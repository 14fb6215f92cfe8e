package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.Collections;
import java.util.List;

/** One row of a publications list: the hub items it shows, first of them the main one. */
public abstract class HubItemView<T extends HubItem> {

    private final List<T> items;

    protected HubItemView(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public T firstItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    public static class Publication extends HubItemView<HubItem.Newspaper> {
        public Publication(HubItem.Newspaper newspaper) {
            super(Collections.singletonList(newspaper));
        }
    }

    public static class FeaturedContentNewspaper extends HubItemView<HubItem.Newspaper> {
        public FeaturedContentNewspaper(HubItem.Newspaper newspaper) {
            super(Collections.singletonList(newspaper));
        }
    }

    public static class FeaturedContentDocument extends HubItemView<HubItem.FeaturedDocumentItem> {
        public FeaturedContentDocument(HubItem.FeaturedDocumentItem document) {
            super(Collections.singletonList(document));
        }
    }

    public static class FeaturedContentPlaceholder extends HubItemView<HubItem> {
        public FeaturedContentPlaceholder() {
            super(Collections.<HubItem>emptyList());
        }
    }

    public static class Book extends HubItemView<HubItem.SingleBook> {
        public Book(HubItem.SingleBook book) {
            super(Collections.singletonList(book));
        }
    }

    /** A row of books; the loader item ends it while more pages remain. */
    public static class Books extends HubItemView<HubItem> {
        private final NewspaperFilter filter;
        private final String continuationToken;
        private final boolean standout;

        public Books(List<HubItem> items, NewspaperFilter filter, String continuationToken, boolean standout) {
            super(items);
            this.filter = filter;
            this.continuationToken = continuationToken;
            this.standout = standout;
        }

        public NewspaperFilter getFilter() {
            return filter;
        }

        public String getContinuationToken() {
            return continuationToken;
        }

        public boolean getHasToLoadMore() {
            return continuationToken != null;
        }

        public boolean getStandout() {
            return standout;
        }
    }

    public static class Loader extends HubItemView<HubItem.Loader> {
        public Loader() {
            super(Collections.singletonList(HubItem.Loader.INSTANCE));
        }
    }

    public static class Sorting extends HubItemView<HubItem> {
        public Sorting() {
            super(Collections.<HubItem>emptyList());
        }
    }

    /** A header over a list, with the filter item that "see all" opens. */
    public static class PublicationsHeader extends HubItemView<HubItem.NewspaperFilter> {
        public PublicationsHeader(HubItem.NewspaperFilter filter) {
            super(Collections.singletonList(filter));
        }
    }

    public static class FeaturedPublicationsHeader extends HubItemView<HubItem.NewspaperFilter> {
        public FeaturedPublicationsHeader(HubItem.NewspaperFilter filter) {
            super(Collections.singletonList(filter));
        }
    }

    public static class ServiceSelectionHeader extends HubItemView<HubItem> {
        public ServiceSelectionHeader() {
            super(Collections.<HubItem>emptyList());
        }
    }

    public static class AutoDownloadHeader extends HubItemView<HubItem> {
        public AutoDownloadHeader() {
            super(Collections.<HubItem>emptyList());
        }
    }
}
