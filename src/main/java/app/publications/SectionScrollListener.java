/*
 * Routes every scroll step and every scroll-state change of a RecyclerView to
 * PublicationsSectionView.handleScroll for the wrapped view.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.PublicationsSectionView;

public final class SectionScrollListener extends RecyclerView.OnScrollListener {

    public final PublicationsSectionView sectionView;

    public SectionScrollListener(PublicationsSectionView view) {
        super();
        this.sectionView = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // dx, dy and newState are ignored. handleScroll receives only the view and the recycler,
        // so whatever it needs comes from the recycler itself.
        PublicationsSectionView.handleScroll(this.sectionView, recyclerView);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PublicationsSectionView.handleScroll(this.sectionView, recyclerView);
    }
}
