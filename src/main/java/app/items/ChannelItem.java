/*
 * A list item carrying a LibraryViewModel, with view type 1002 and no key.
 */
package app.items;

import items.ArticleItem;

import app.library2.LibraryViewModel;

public final class ChannelItem implements ArticleItem {
    public final LibraryViewModel payload;

    public ChannelItem(LibraryViewModel payload) {
        this.payload = payload;
    }

    @Override
    public final int getType() {
        return 1002;
    }

    @Override
    public final String getKey() {
        return null;
    }

    /**
     * The id comes from the identity hash, so two items with the same payload get different ids.
     */
    @Override
    public final long getItemId() {
        return this.hashCode();
    }
}
