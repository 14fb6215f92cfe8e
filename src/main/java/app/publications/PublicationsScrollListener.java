/*
 * Routes every scroll step and every scroll-state change of a RecyclerView to
 * PublicationsListView.handleScroll for the wrapped view.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.PublicationsListView;

public final class PublicationsScrollListener extends RecyclerView.OnScrollListener {

    public final PublicationsListView publicationsView;

    public PublicationsScrollListener(PublicationsListView view) {
        super();
        this.publicationsView = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // dx, dy and newState are ignored. handleScroll receives only the view and the recycler,
        // so whatever it needs comes from the recycler itself.
        PublicationsListView.handleScroll(this.publicationsView, recyclerView);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PublicationsListView.handleScroll(this.publicationsView, recyclerView);
    }
}
