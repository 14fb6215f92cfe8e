/*
 * A Callable whose kind number picks one of three jobs over three untyped slots. Kind 0 sends a
 * manage-gifted-access service request that carries the third value wrapped in an XML element
 * named by the second, and returns the gift allocation. Kind 1 gives thumbnails to preview
 * articles that lack an image and returns the third list. Any other kind executes an offline
 * action on a service, with or without a Long. The constructor takes the slots first and the kind
 * last.
 */
package app.catalog3;

import app.core.ServiceLocator;
import app.dispatch.TextEndHandler;
import app.feed.CategoryProvider;
import app.issue.Article;
import app.issue.ImageUrlBuilder;
import app.offline.OfflineActionSender;
import app.offline.actions.OfflineAction;
import com.evsanor.pressreader.android.core.Service;
import items.ArticleItem;
import items.PreviewSingleItem;
import imaging.IoUtils;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object call() throws Exception {
        // Only 0 and 1 are named; every other kind falls to the default branch, whose casts throw
        // ClassCastException if the slots hold other types.
        switch (this.kind) {
            case 0: {
                GiftedAccessManager.GiftAllocation giftAllocation = (GiftedAccessManager.GiftAllocation) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Objects.requireNonNull(giftAllocation);
                ServiceRequest serviceRequest = new ServiceRequest("manage-gifted-access", false);
                // With second "gift" and third "<a/>", this yields "<gift><a/></gift>"; the third
                // value is inserted as is.
                serviceRequest.extraAuthXml = String.format("<%s>", new Object[]{str}) + str2 + String.format("</%s>", new Object[]{str});
                // The listener is attached before sending, so error text in the reply reaches the
                // same allocation object that is returned.
                serviceRequest.responseElement.getChild("error").setEndTextElementListener(new TextEndHandler(giftAllocation, 6));
                serviceRequest.sendWithDefaultTimeouts(ServiceLocator.getInstance().getServiceManager().getMainService(), null);
                return giftAllocation;
            }
            case 1: {
                CategoryProvider categoryProvider = (CategoryProvider) this.first;
                List list = (List) this.second;
                List list2 = (List) this.third;
                Objects.requireNonNull(categoryProvider);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ArticleItem item = (ArticleItem) it2.next();
                    if (item instanceof PreviewSingleItem) {
                        Article article = ((PreviewSingleItem) item).article;
                        // Articles that already have an image are kept; when thumbnailFor returns
                        // null, the article stays without one.
                        if (article.image == null) {
                            ImageUrlBuilder imageUrlBuilder = categoryProvider.settings.thumbnailFor(article);
                            if (imageUrlBuilder != null) {
                                article.image = imageUrlBuilder;
                                com.bumptech.glide.c_2.e(ServiceLocator.getInstance().appContext).s(IoUtils.imageRequest(imageUrlBuilder)).a0();
                            }
                        }
                    }
                }
                // The third list is returned unchanged; the items of the second list are changed
                // in place through their articles.
                return list2;
            }
            default: {
                Long l = (Long) this.first;
                Service service = (Service) this.second;
                OfflineAction offlineAction = (OfflineAction) this.third;
                // A null Long picks the two-argument overload of execute.
                if (l == null) {
                    return OfflineActionSender.execute(service, offlineAction);
                }
                return OfflineActionSender.execute(service, offlineAction, l.longValue());
            }
        }
    }

    public TaskCallable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
