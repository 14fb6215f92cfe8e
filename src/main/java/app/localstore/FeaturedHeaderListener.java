/*
 * Handles the see-all tap on a featured publications header. It sends the header item's first
 * entry to the BooksViewModel's hubListener, or does nothing if none is set.
 */
package app.localstore;

import ve.BooksViewModel;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.view.FeaturedPublicationsHeaderView;

/** @noinspection NullableProblems*/
public final class FeaturedHeaderListener implements FeaturedPublicationsHeaderView.HeaderListener {
    /**
     * The item is held as a wildcard HubItemView but cast to FeaturedPublicationsHeader on each
     * tap. Built with any other item kind, the click fails with ClassCastException.
     */
    public final HubItemView<?> item;
    public final BooksViewModel owner;

    public FeaturedHeaderListener(BooksViewModel booksViewModel, HubItemView<?> hubItemView) {
        this.owner = booksViewModel;
        this.item = hubItemView;
    }

    @Override // com.evsanor.pressreader.android.publications.view.FeaturedPublicationsHeaderView.HeaderListener
    public final void onSeeAllClick() {
        BooksViewModel booksViewModel = this.owner;
        BooksViewModel.HubListener hubListener = booksViewModel.hubListener;
        if (hubListener != null) {
            hubListener.onSeeAll(((HubItemView.FeaturedPublicationsHeader) this.item).firstItem());
        }
    }
}
