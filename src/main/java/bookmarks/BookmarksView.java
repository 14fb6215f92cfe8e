package bookmarks;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import collections.CollectionsView;

/**
 * The bookmarks page: its progress dialog, the bookmarks container and the collections.
 */
public class BookmarksView extends FrameLayout {
    public ProgressDialog progressDialog;
    public View bookmarksContainer;
    public View bookmarkView;
    public CollectionsView collectionsView;

    public BookmarksView(Context context) {
        super(context);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showBookmarkView() {
        bookmarkView.setVisibility(View.VISIBLE);
    }

    /** Loads the collections again. */
    public void refreshCollections() {
        collectionsView.onCollectionsLoaded(null);
    }
}
