/*
 * A list item with no data: view type 1004, no key, and an id taken from its own hash code.
 */
package app.items;

import items.ArticleItem;

public final class ProgressItem implements ArticleItem {
    @Override
    public final int getType() {
        return 1004;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final long getItemId() {
        return this.hashCode();
    }
}
