/*
 * Handles the see-all tap on a publications header by passing the header's first item to the
 * BooksViewModel's hubListener. The call is skipped when no listener is set.
 */
package app.localstore;

import ve.BooksViewModel;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.view.PublicationsHeaderView;

/** @noinspection NullableProblems*/
public final class PublicationsHeaderListener implements PublicationsHeaderView.HeaderListener {
    /**
     * The item is cast to PublicationsHeader on each tap, so it must be that item kind or the
     * click throws ClassCastException.
     */
    public final HubItemView<?> item;
    public final BooksViewModel owner;

    public PublicationsHeaderListener(BooksViewModel booksViewModel, HubItemView<?> hubItemView) {
        this.owner = booksViewModel;
        this.item = hubItemView;
    }

    @Override // com.evsanor.pressreader.android.publications.view.PublicationsHeaderView.HeaderListener
    public final void onSeeAllClick() {
        BooksViewModel booksViewModel = this.owner;
        BooksViewModel.HubListener hubListener = booksViewModel.hubListener;
        if (hubListener != null) {
            hubListener.onSeeAll(((HubItemView.PublicationsHeader) this.item).firstItem());
        }
    }
}
