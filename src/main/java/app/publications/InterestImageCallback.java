/*
 * Receives the image url resolved for an interest cell and starts the bitmap load for it through
 * the loader's Callbacks, at the given width. The tag is checked here and again in
 * CellImageCallback, because the cell can be reused both while the url is resolved and while the
 * image loads.
 */
package app.publications;

import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell;

public final class InterestImageCallback implements nn.e {
    public final SearchResultsInterestCell cell;

    public final int tag;

    public final InterestImageLoader loader;

    public final int width;

    public InterestImageCallback(final SearchResultsInterestCell cell, final int tag, final InterestImageLoader loader,
            final int width) {
        this.cell = cell;
        this.tag = tag;
        this.loader = loader;
        this.width = width;
    }

    @Override
    public final void accept(final Object o) {
        final SearchResultsInterestCell cell = this.cell;
        final int tag = this.tag;
        final InterestImageLoader loader = this.loader;
        final int width = this.width;
        final String url = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cell, "$cell");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loader, "this$0");
        // A null url, or a cell re-tagged since the url was requested, ends the work here with no
        // image load.
        if (url != null && kotlin.jvm.internal.Intrinsics.areEqual(cell.getTag(), tag)) {
            final InterestImageLoader.Callbacks listener = loader.listener;
            // With no listener set on the loader, no image is requested.
            if (listener != null) {
                listener.loadImage(url, width, new CellImageCallback(cell, tag));
            }
        }
    }
}
