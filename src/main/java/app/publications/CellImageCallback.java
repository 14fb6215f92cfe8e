/*
 * Delivers a loaded bitmap to a SearchResultsInterestCell, but only if the cell still carries the
 * tag it had when the load began.
 */
package app.publications;

import android.graphics.Bitmap;

import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell;

public final class CellImageCallback extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public final SearchResultsInterestCell cell;

    public final int tag;

    public CellImageCallback(final SearchResultsInterestCell cell, final int tag) {
        super(1);
        this.cell = cell;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object o) {
        final Bitmap bitmap = (Bitmap) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "image");
        // Guards against cell reuse: a cell tagged 42 at request time and re-tagged 77 before the
        // bitmap arrives keeps its current image; getTag must hold an Integer equal to tag to
        // match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.cell.getTag(), this.tag)) {
            this.cell.setBitmap(bitmap);
        }

        return kotlin.Unit.INSTANCE;
    }
}
