/*
 * Consumer whose kind picks one of three reactions to an emitted value, using an owner and up to
 * three captured arguments cast per branch: finishing a bundle load on a manager, sharing an
 * article, or showing a downloads list. Any kind other than 0 or 1 goes to the downloads branch.
 */
package subscriptions;

import app.core.ServiceLocator;
import app.issue.Article;
import app.issue.SourceType;
import app.layout.HeightUpdater;
import app.library2.LibraryViewModel;
import app.model.Resource;
import app.share.ArticleSharing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateHandler implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ListUpdateHandler(Object owner, Object arg1, Object arg2, Object arg3, int type) {
        this.kind = type;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                // Acts only when bundlesState.s() equals the captured Resource, and only then
                // clears bundlesLoading. A true flag publishes the captured bundles as
                // Resource.Loaded; a false flag with reloadPending set calls loadBundles again
                // with the same service and list, and a false flag without it leaves the state as
                // it was.
                final BundleSubscriptionManager manager = (BundleSubscriptionManager) this.owner;
                final Resource resource = (Resource) this.arg1;
                final List list = (List) this.arg2;
                final Service service = (Service) this.arg3;
                final Boolean b = (Boolean) object;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(list, "$loadedBundles");
                Intrinsics.checkNotNullParameter(service, "$service");
                if (Intrinsics.areEqual(manager.bundlesState.s(), resource)) {
                    manager.bundlesLoading = false;
                    Intrinsics.checkNotNullExpressionValue(b, "isLoaded");
                    if (b) {
                        manager.bundlesState.c(new Resource.Loaded<>(list, false));
                    } else if (manager.reloadPending) {
                        manager.loadBundles(service, list);
                    }
                }
                return;
            }
            case 1: {
                // Owner, article, source type and title are all captured and only the trailing
                // text is emitted; c_2.c receives the title, a blank-line separator and that text,
                // then the item is recorded as recent.
                final Activity activity = (Activity) this.owner;
                final Article article = (Article) this.arg1;
                final SourceType sourceType = (SourceType) this.arg2;
                ArticleSharing.shareContent(activity, article, sourceType, android.support.v4.media.c_2.c((String) this.arg3, "\n\n", (String) object));
                ArticleSharing.recordRecentItem(article, sourceType);
                return;
            }
            default: {
                final DownloadedView downloadedView = (DownloadedView) this.owner;
                final View recyclerView = (RecyclerView) this.arg1;
                final DownloadedView.Adapter adapter = (DownloadedView.Adapter) this.arg2;
                final LibraryViewModel libraryViewModel = (LibraryViewModel) this.arg3;
                final List list2 = (List) object;
                final int flags = DownloadedView.flags;
                Intrinsics.checkNotNullParameter(downloadedView, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(libraryViewModel, "$model");
                Intrinsics.checkNotNullExpressionValue(list2, "items");
                // An empty list shows the placeholder and hides the recycler view (0 is
                // View.VISIBLE, 8 is View.GONE) and leaves the adapter's old items in place; a
                // non-empty list does the reverse.
                final boolean b2 = !list2.isEmpty();
                downloadedView.findViewById(R.id.downloads_placeholder).setVisibility(!b2 ? 0 : 8);
                recyclerView.setVisibility(b2 ? 0 : 8);
                if (b2) {
                    adapter.items = list2;
                    adapter.notifyDataSetChanged();
                    // A saved height of 0 leaves the layout height alone; otherwise it becomes the
                    // saved value plus extraHeight, so 600 with an extraHeight of 48 gives 648
                    // pixels.
                    final int int1 = ServiceLocator.getInstance().getReaderConfig().sharedPreferences.getInt("publications_last_calculated_height", 0);
                    if (int1 != 0) {
                        final ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        layoutParams.height = int1 + downloadedView.extraHeight;
                        recyclerView.setLayoutParams(layoutParams);
                    }
                    // Posting puts the HeightUpdater on the view's message queue, so it runs after
                    // this callback returns rather than inside it.
                    recyclerView.post(new HeightUpdater(recyclerView, libraryViewModel, 4));
                }
                return;
            }
        }
    }
}
