/*
 * Variants 0, 1 and 2 and a default branch each cast target, payload and extra to their own types,
 * so a mismatch fails with ClassCastException at click time. Variant 0 passes a bundle's newspaper
 * to the adapter's listener. Variant 1 tells the presenter's listener about a publication and then
 * updates the cell. Variant 2 passes an ArticleSourceRequest and the holder's anchor to
 * onLabelClick. Any other value opens a radio newspaper through the app router.
 */
package app.ui.click;

import android.view.View;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;
import com.evsanor.pressreader.android.onboarding.PublicationCell;

import app.main.AppRouter;
import transitions.MainActivity;

import app.core.ServiceLocator;
import app.model.Publication;
import app.model.RadioPublication;
import app.download.BookmarkPageSetViewHolder;
import app.account.HomeFeedListener;
import app.pageset.ArticleSourceRequest;
import app.pageset.PageSet;
import app.util.DateFormats;

import app.onboarding.CellPresenter;

import java.util.Date;

// One listener class for several click actions; the variant picks the action.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 select the fixed cases; any other value falls through to the default
     * branch.
     */
    public final int variant;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ActionClickListener(Object target, Object payload, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    BundleNewspaperAdapter adapter = (BundleNewspaperAdapter) target;
                    NewspaperBundleInfo newspaperBundleInfo = (NewspaperBundleInfo) payload;
                    Bundle bundle = (Bundle) extra;
                    BundleNewspaperAdapter.Listener listener = adapter.listener;
                    // Without an attached listener the click does nothing.
                    if (listener != null) {
                        listener.onNewspaperClick(newspaperBundleInfo, bundle);
                    }
                    return;
                }
            case 1:
                {
                    CellPresenter presenter = (CellPresenter) target;
                    Publication publication = (Publication) payload;
                    PublicationCell cell = (PublicationCell) extra;
                    CellPresenter.Listener listener = presenter.listener;
                    if (listener != null) {
                        listener.onPublicationClick(publication);
                    }
                    // The cell is updated even when no listener is set.
                    presenter.updateCell(cell, publication);
                    return;
                }
            case 2:
                {
                    HomeFeedListener listener = (HomeFeedListener) target;
                    PageSet pageSet = (PageSet) payload;
                    BookmarkPageSetViewHolder holder = (BookmarkPageSetViewHolder) extra;
                    listener.onLabelClick(new ArticleSourceRequest(pageSet, holder.getOrigin()), holder.getAnchor());
                    return;
                }
            default:
                {
                    MainActivity activity = (MainActivity) target;
                    // payload must be a RadioPublication, but it is then used only through
                    // Publication methods.
                    Publication newspaper = (RadioPublication) payload;
                    String source = (String) extra;
                    // The app router from ServiceLocator does the opening, and the activity's
                    // RouterFragment is passed as its first argument.
                    AppRouter router = ServiceLocator.getInstance().getRouter();
                    RouterFragment fragment = activity.getRouter();
                    String title = newspaper.getTitle();
                    String cid = newspaper.getCid();
                    Date issueDate = newspaper.getIssueDate();
                    String formattedDate;
                    // A null issue date becomes an empty string in the call, so openNewspaper
                    // never receives null for the date.
                    if (issueDate != null) {
                        formattedDate = DateFormats.ISSUE_DATE.format(issueDate);
                    } else {
                        formattedDate = null;
                    }
                    router.openNewspaper(fragment, title, cid, formattedDate == null ? "" : formattedDate, source);
                    return;
                }
        }
    }
}
