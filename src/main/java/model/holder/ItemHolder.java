/*
 * Wraps a single FilterDatabase reference in a final field.
 */
package model.holder;

import app.database.FilterDatabase;

public final class ItemHolder {

    public final FilterDatabase item;

    public ItemHolder(FilterDatabase item) {
        this.item = item;
    }
}
