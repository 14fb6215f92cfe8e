/*
 * A three-slot RxJava Consumer for successful results, where the meaning of first, second and
 * third depends on kind. Kind 0 opens a web page described by a JSON object, and kind 1 shares
 * content and then records it or opens its issue. Kind 2 turns off a service action's progress
 * indicator. Any other kind rebinds a library list item when an audio state arrives.
 */
package account;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import app.analytics.Navigator;
import audio.AudioPlayer;
import app.catalog.Newspaper;
import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;
import app.core.ServiceLocator;
import io.reactivex.functions.Consumer;
import app.issue.Article;
import app.issue.SourceType;
import app.library.itemactions.BaseItemAction;
import app.library.itemactions.LibraryItemAction;
import menu.MenuEntry;
import kotlin.jvm.internal.Intrinsics;
import services.ServiceActionFragment;
import app.share.ArticleSharing;

import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // functions.Consumer
    public final void accept(Object it) {
        int i = this.kind;
        switch (i) {
            case 0:
                HomeFragment this$02 = (HomeFragment) this.first;
                View view = (View) this.second;
                MenuEntry currentItem = (MenuEntry) this.third;
                JsonObject object = (JsonObject) it;
                int i2 = HomeFragment.CLASS_INIT;
                Objects.requireNonNull(this$02);
                // Expects a params object with a url string; a missing member throws here.
                String url = object.getAsJsonObject("params").get("url").getAsString();
                String defaultTitle = this$02.getString(R.string.manage);
                // Uses the title member when it is a JSON primitive and falls back to the manage
                // string otherwise; the member must be present, or get returns null.
                this$02.openWebPage(view, currentItem, object.get("title").isJsonPrimitive() ? object.get("title").getAsString() : defaultTitle, url);
                return;
            case 1:
                Activity activity = (Activity) this.first;
                Article article = (Article) this.second;
                SourceType sourceType = (SourceType) this.third;
                String url2 = (String) it;
                // Sharing always happens first; what follows depends on which of article and
                // sourceType is non-null.
                ArticleSharing.shareContent(activity, article, sourceType, url2);
                // An article takes priority: it is recorded as a recent item and the source type
                // is not used to open anything.
                if (article != null) {
                    ArticleSharing.recordRecentItem(article, sourceType);
                    return;
                }
                if (sourceType != null) {
                    // The newspaper is looked up by the source id; when it is found, its cid opens
                    // the issue, and otherwise the raw source id is used.
                    Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, sourceType.getId());
                    if (newspaper != null) {
                        ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Issue, newspaper.getCid());
                        return;
                    } else {
                        ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Issue, sourceType.getId());
                        return;
                    }
                }
                // With neither an article nor a source type, only the share takes place.
                return;
            case 2:
                ServiceActionFragment this$0 = (ServiceActionFragment) this.first;
                View button = (View) this.second;
                View progressBar = (View) this.third;
                Service service = (Service) it;
                int i3 = ServiceActionFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(progressBar, "$progress");
                // Success and failure (InterestsConsumer kind 1) both end the same way, with the
                // progress turned off.
                this$0.setProgressVisible(button, progressBar, false);
                return;
            default:
                MyLibraryListItemView this$03 = (MyLibraryListItemView) this.first;
                BaseItemAction model = (BaseItemAction) this.second;
                LibraryItemAction vm = (LibraryItemAction) this.third;
                AudioPlayer.State state = (AudioPlayer.State) it;
                int i4 = MyLibraryListItemView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(vm, "$vm");
                // Every audio state change rebinds the whole item. The listen button reads
                // the item's publication, not the delivered state.
                this$03.bind(model);
                View findViewById = this$03.findViewById(R.id.item_listen);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.item_listen)");
                this$03.bindListenButton((ImageButton) findViewById, vm.getPublication());
                return;
        }
    }
}
