package scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the sticky header container once the feed has scrolled past the toolbar, and hides it at the top. */
public final class StickyScrollListener extends RecyclerView.OnScrollListener {
    public final View toolbar;
    public final View stickyView;

    public StickyScrollListener(View toolbar, View stickyView) {
        this.toolbar = toolbar;
        this.stickyView = stickyView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean pastToolbar = recyclerView.computeVerticalScrollOffset() > toolbar.getHeight();
        stickyView.setVisibility(pastToolbar ? View.VISIBLE : View.GONE);
    }
}
