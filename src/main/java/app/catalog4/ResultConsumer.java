/*
 * A Consumer whose kind number picks one of three handlers over four untyped slots. Kind 0 runs a
 * block on each Resource that passes a filter, then hands the subscription stored in a
 * ResultHolder to the composite's a method. Kind 1 stores a publication result in a
 * PublicationsLoader and calls its completion. Any other kind binds an OwnerViewHolder using a
 * right-to-left flag read from JSON.
 */
package app.catalog4;

import app.account.HomeFeedListener;
import app.catalog2.PublicationsLoader;
import app.download.OwnerViewHolder;
import banner.ArticleBannerView;
import com.google.gson.JsonElement;
import app.model.Resource;
import app.model.ResultHolder;
import java.util.List;
import java.util.Objects;
import ko.Pair;
import mn.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import pagesets.Request;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 filter = (Function1) this.first;
                Function1 block = (Function1) this.second;
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.third;
                ResultHolder resultHolder = (ResultHolder) this.fourth;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(filter, "$filter");
                Intrinsics.checkNotNullParameter(block, "$block");
                Intrinsics.checkNotNullParameter(compositeDisposable, "$compositeDisposable");
                Intrinsics.checkNotNullParameter(resultHolder, "$ourSubscription");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                // Resources that fail the filter are ignored and leave the subscription as it is.
                if (((Boolean) filter.invoke(resource)).booleanValue()) {
                    block.invoke(resource);
                    // The holder's value is read when a match arrives, so the subscription stored
                    // in it after this consumer was built is the one used.
                    compositeDisposable.a((Disposable) resultHolder.value);
                    return;
                }
                return;
            }
            case 1: {
                List list = (List) this.second;
                PublicationsLoader publicationsLoader = (PublicationsLoader) this.third;
                Resource resource2 = (Resource) this.fourth;
                Function1 completion = (Function1) this.first;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(list, "$emptyCatalogResponse");
                Intrinsics.checkNotNullParameter(publicationsLoader, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "$originalCategories");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                Object obj2 = pair.a;
                // The check is by identity: only that exact empty-catalog list restores the
                // original categories, and in that case searchQuery keeps its old value.
                if (obj2 == list) {
                    publicationsLoader.resource = resource2;
                } else {
                    publicationsLoader.searchQuery = (String) pair.b;
                    Intrinsics.checkNotNullExpressionValue(obj2, "data.first");
                    publicationsLoader.resource = new Resource.Loaded(obj2, false);
                }
                completion.invoke(publicationsLoader.resource);
                // When pending is set, one more load runs with the same completion; the flag is
                // cleared before requestLoad, so only a later request can set it again.
                if (publicationsLoader.pending) {
                    publicationsLoader.pending = false;
                    publicationsLoader.requestLoad(completion);
                    return;
                }
                return;
            }
            default: {
                OwnerViewHolder ownerViewHolder = (OwnerViewHolder) this.first;
                Request request = (Request) this.second;
                HomeFeedListener homeFeedListener = (HomeFeedListener) this.third;
                ArticleBannerView articleBannerView = (ArticleBannerView) this.fourth;
                JsonElement jsonElement = (JsonElement) obj;
                int i = OwnerViewHolder.VIEW_TYPE;
                Objects.requireNonNull(ownerViewHolder);
                // Reads Newspaper.IsRightToLeft from the JSON object; if either member is missing,
                // get returns null and the chain throws.
                ownerViewHolder.bindContent(request, jsonElement.getAsJsonObject().get("Newspaper").getAsJsonObject().get("IsRightToLeft").getAsBoolean(), homeFeedListener, articleBannerView);
                return;
            }
        }
    }

    public ResultConsumer(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Builds kind 1 and puts completion in the first slot, where case 1 reads it, even though it
     * is the last argument.
     */
    public ResultConsumer(List list, PublicationsLoader publicationsLoader, Resource resource, Function1 completion) {
        this.kind = 1;
        this.second = list;
        this.third = publicationsLoader;
        this.fourth = resource;
        this.first = completion;
    }
}
