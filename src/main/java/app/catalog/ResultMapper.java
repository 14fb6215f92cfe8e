/*
 * Holds four mapping steps over up to two captured values, chosen by kind. Kind 0 announces loaded
 * publications on the event bus but passes downstream the list captured earlier. Kind 1 turns a
 * publication lookup reply into an open link. Kind 2 merges a further page of search hits into
 * those already shown. Any other kind refreshes social profiles when online.
 */
package app.catalog;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import eg.SocialProfileTask;
import app.feed.SocialProfileProvider;
import app.catalog2.PublicationSearchModel;
import io.reactivex.Observable;
import app.database.FilterDatabase;
import kotlin.collections.EmptyList;
import io.reactivex.functions.Function;
import app.model.NetworkUtils;
import app.model.Resource;
import bus.EventBus;
import re.SearchPublication;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function {
    public final int kind;
    /**
     * Captured context whose type depends on kind: CatalogUpdater, Uri.Builder,
     * PublicationSearchModel or SocialProfileProvider.
     */
    public final Object first;
    /**
     * Second captured value: the list to return, the regex Matcher, the previously shown
     * publications, or the list handed to SocialProfileTask.
     */
    public final Object second;

    public ResultMapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A further page of search hits merged after prev (kind 2). */
    public static PublicationsSearchResult map(List publications, List prev, PublicationSearchModel model) {
        return (PublicationsSearchResult) new ResultMapper(model, prev, 2).apply(publications);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CatalogUpdater catalogUpdater = (CatalogUpdater) this.first;
                List list = (List) this.second;
                List list2 = (List) obj;
                Objects.requireNonNull(catalogUpdater);
                // The event carries the incoming list, while the return value is the captured one.
                EventBus.bus.post(new CustomCatalogXmlLoader.PublicationsLoadedEvent(catalogUpdater, list2));
                return list;
            case 1:
                Uri.Builder builder = (Uri.Builder) this.first;
                Matcher matcher = (Matcher) this.second;
                JsonElement jsonElement = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(builder, "$result");
                Intrinsics.checkNotNullParameter(matcher, "$matcher");
                Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
                // A JSON null leaves the builder untouched, so the URI is built without the open
                // path or cid.
                if (!jsonElement.isJsonNull()) {
                    builder.path("open");
                    builder.appendQueryParameter("cid", jsonElement.getAsJsonObject().get("CID").getAsString());
                    // The matcher must have matched with at least three groups; group 3 is added
                    // as date only when it is non-empty and all digits, so "123" is kept and "12a"
                    // is skipped.
                    if (!TextUtils.isEmpty(matcher.group(3)) && TextUtils.isDigitsOnly(matcher.group(3))) {
                        builder.appendQueryParameter("date", matcher.group(3));
                    }
                }
                return builder.build();
            case 2:
                List list3 = (List) this.second;
                PublicationSearchModel publicationSearchModel = (PublicationSearchModel) this.first;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(publicationSearchModel, "this$0");
                Intrinsics.checkNotNullParameter(list4, "publications");
                ArrayList arrayList = new ArrayList();
                for (Object next : list4) {
                    // Each hit is resolved by cid through the filter database; cids it does not
                    // know are dropped.
                    Newspaper publication = ((FilterDatabase) publicationSearchModel.lazyServiceProvider.getValue()).getPublication(null, ((SearchPublication) next).cid);
                    if (publication != null) {
                        arrayList.add(publication);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : arrayList) {
                    // Publications already in prev are skipped using equals, so prev [A, B] plus
                    // resolved hits [B, C] yields [A, B, C], keeping the earlier order first.
                    if (!list3.contains((Newspaper) next2)) {
                        arrayList2.add(next2);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                arrayList3.addAll(list3);
                arrayList3.addAll(arrayList2);
                // Only the publication list is filled; every other section of the result is empty
                // or null, and the current filter is carried over.
                return new PublicationsSearchResult(publicationSearchModel.currentFilter, new Resource.Loaded(arrayList3, false), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, null, null);
            default:
                SocialProfileProvider socialProfileProvider = (SocialProfileProvider) this.first;
                List list5 = (List) this.second;
                List list6 = (List) obj;
                Objects.requireNonNull(socialProfileProvider);
                // When offline, the incoming list is passed on unchanged and SocialProfileTask is
                // not started.
                if (!NetworkUtils.isOnline()) {
                    return Observable.just(list6);
                }
                return new wn.p_2<>(new SocialProfileTask(socialProfileProvider, list5, list6, 1)).q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    }

    /**
     * Same kind 2 set-up as the three-argument constructor called with (model, prev, 2).
     */
    public ResultMapper(List second, PublicationSearchModel first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }
}
