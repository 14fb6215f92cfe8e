/*
 * A list item with no data: view type 1003, no key, and an id taken from its own hash code.
 */
package app.items;

import items.ArticleItem;

public final class ErrorItem implements ArticleItem {
    @Override
    public final int getType() {
        return 1003;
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
