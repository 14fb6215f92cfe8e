/*
 * Models the rows of a search suggestions list as one abstract root with two branches: NamedItem
 * for rows that show a text, and EmptyItem for placeholder rows held as singletons (loading, no
 * results, retry). History, story suggestion and trending rows compare by name. SuggestionEntry
 * and PopularEntry keep Object's identity equality. The two header classes only expose an existing
 * placeholder singleton.
 */
package app.catalog;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchItem {

    public static final class HistoryItem extends NamedItem {

        /**
         * Holds the same value as the inherited name; equals, hashCode and getName use this copy.
         */
        public final String name;

        public HistoryItem(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HistoryItem)) {
                return false;
            }
            // Only another HistoryItem can be equal, so a StorySuggestionItem with the same name
            // is not.
            return Intrinsics.areEqual(this.name, ((HistoryItem) obj).name);
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final int hashCode() {
            // A null name makes this throw NullPointerException, though equals tolerates null.
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            return "HistoryItem(name=" + this.name + ')';
        }
    }

    public static final class LoadingItem extends EmptyItem {
        /**
         * One shared instance, so callers can test for it by reference.
         */
        public static final LoadingItem INSTANCE = new LoadingItem();
    }

    public static final class NoResultsItem extends EmptyItem {
        public static final NoResultsItem INSTANCE = new NoResultsItem();
    }

    public static class NamedItem extends SearchItem {

        /**
         * Read through getName(), which the name-comparing subclasses override to return their own
         * field.
         */
        public final String name;

        public NamedItem(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    public static final class RetryItem extends EmptyItem {
        public static final RetryItem INSTANCE = new RetryItem();
    }

    public static class EmptyItem extends SearchItem {}

    /** The header over the suggested searches: the row the suggestions list titles "Suggestions". */
    public static final class SuggestionsHeader {
        /**
         * This is the same RetryItem singleton, so a reference check against RetryItem.INSTANCE
         * also matches it.
         */
        public static final RetryItem INSTANCE = RetryItem.INSTANCE;
    }

    /** The header over the popular searches: the row the suggestions list titles "Trending". */
    public static final class PopularHeader {
        /**
         * This is the same LoadingItem singleton, so the two cannot be told apart by reference.
         */
        public static final LoadingItem INSTANCE = LoadingItem.INSTANCE;
    }

    /**
     * Does not override equals, so two entries with the same name are different items.
     */
    public static final class SuggestionEntry extends NamedItem {
        public SuggestionEntry(String name) {
            super(name);
        }
    }

    public static final class PopularEntry extends NamedItem {
        public PopularEntry(String name) {
            super(name);
        }
    }

    public static final class StorySuggestionItem extends NamedItem {

        public final String name;

        public StorySuggestionItem(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StorySuggestionItem)) {
                return false;
            }
            // Only another StorySuggestionItem with an equal name is equal; the name alone
            // decides.
            return Intrinsics.areEqual(this.name, ((StorySuggestionItem) obj).name);
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            return "StorySuggestionItem(name=" + this.name + ')';
        }
    }

    public static final class TrendingItem extends NamedItem {

        public final String name;

        public TrendingItem(JsonObject jsonObject) {
            // The JSON must have a string name member; it is read twice, once for the base class
            // and once for this field.
            super(jsonObject.get("name").getAsString());
            this.name = jsonObject.get("name").getAsString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TrendingItem)) {
                return false;
            }
            // Equality is by name only; no other member of the source JSON is kept.
            return Intrinsics.areEqual(this.name, ((TrendingItem) obj).name);
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            return "TrendingItem(name=" + this.name + ')';
        }
    }
}
