/*
 * Gives every grid position one span, so each row holds spanCount items.
 */
package app.publications;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(final int n) {
        return 1;
    }
}
