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

    /** The row's view type, as the adapters' createView reads it. */
    public abstract int getType();

    /** The same kind of row over the same items: newspapers are matched by cid. */
    public boolean equalsByIds(HubItemView<?> other) {
        if (other == null || getClass() != other.getClass() || items.size() != other.items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            HubItem a = items.get(i);
            HubItem b = other.items.get(i);
            boolean same = a instanceof HubItem.Newspaper && b instanceof HubItem.Newspaper
                    ? java.util.Objects.equals(((HubItem.Newspaper) a).newspaper.cid, ((HubItem.Newspaper) b).newspaper.cid)
                    : java.util.Objects.equals(a, b);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    public static class Publication extends HubItemView<HubItem.Newspaper> {
        @Override
        public int getType() {
            return 4;
        }

        public Publication(HubItem.Newspaper newspaper) {
            super(Collections.singletonList(newspaper));
        }
    }

    public static class FeaturedContentNewspaper extends HubItemView<HubItem.Newspaper> {
        @Override
        public int getType() {
            return 21;
        }

        public FeaturedContentNewspaper(HubItem.Newspaper newspaper) {
            super(Collections.singletonList(newspaper));
        }
    }

    public static class FeaturedContentDocument extends HubItemView<HubItem.FeaturedDocumentItem> {
        @Override
        public int getType() {
            return 22;
        }

        public FeaturedContentDocument(HubItem.FeaturedDocumentItem document) {
            super(Collections.singletonList(document));
        }
    }

    public static class FeaturedContentPlaceholder extends HubItemView<HubItem> {
        @Override
        public int getType() {
            return 23;
        }

        public FeaturedContentPlaceholder() {
            super(Collections.<HubItem>emptyList());
        }
    }

    public static class Book extends HubItemView<HubItem.SingleBook> {
        @Override
        public int getType() {
            return 26;
        }

        public Book(HubItem.SingleBook book) {
            super(Collections.singletonList(book));
        }
    }

    /** A row of books; the loader item ends it while more pages remain. */
    public static class Books extends HubItemView<HubItem> {
        @Override
        public int getType() {
            return 3;
        }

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
        @Override
        public int getType() {
            return 16;
        }

        public Loader() {
            super(Collections.singletonList(HubItem.Loader.INSTANCE));
        }
    }

    public static class Sorting extends HubItemView<HubItem> {
        @Override
        public int getType() {
            return 25;
        }

        public Sorting() {
            super(Collections.<HubItem>emptyList());
        }
    }

    /** A header over a list, with the filter item that "see all" opens. */
    public static class PublicationsHeader extends HubItemView<HubItem.NewspaperFilter> {
        @Override
        public int getType() {
            return 1;
        }

        public PublicationsHeader(HubItem.NewspaperFilter filter) {
            super(Collections.singletonList(filter));
        }
    }

    public static class FeaturedPublicationsHeader extends HubItemView<HubItem.NewspaperFilter> {
        @Override
        public int getType() {
            return 2;
        }

        public FeaturedPublicationsHeader(HubItem.NewspaperFilter filter) {
            super(Collections.singletonList(filter));
        }
    }

    public static class ServiceSelectionHeader extends HubItemView<HubItem> {
        @Override
        public int getType() {
            return 15;
        }

        public ServiceSelectionHeader() {
            super(Collections.<HubItem>emptyList());
        }
    }

    public static class AutoDownloadHeader extends HubItemView<HubItem> {
        @Override
        public int getType() {
            return 14;
        }

        public AutoDownloadHeader() {
            super(Collections.<HubItem>emptyList());
        }
    }
}
