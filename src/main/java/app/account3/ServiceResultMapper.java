/*
 * Rx function with three behaviors chosen by kind. Kind 0 takes a list, streams its items with
 * o_2.j and maps each one through ServiceIssueMapper kind 0 for the same service;
 * AccountSettingsMigrator applies it to the merged load. Kind 1 adds a SyncItem to the shared
 * SyncItemRegistry and then builds its sync against the service with DialogUtils. Any other kind
 * reads the string field issue from a JSON object and requests that issue's info from IssueApi.
 */
package app.account3;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;

import java.util.List;

import app.catalog3.IssueApi;
import app.dialog.DialogUtils;
import app.download.BookmarkPageSetViewHolder;
import app.sync.SyncItem;
import app.sync.SyncItemRegistry;
import jn.o_2;
import jn.u_2;
import io.reactivex.functions.Function;
import sn.k_2;
import wn.s_2;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceResultMapper implements Function {
    public final int kind;
    public final Service service;

    public ServiceResultMapper(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

@Override
public final Object apply(Object obj) {
    u_2 result;
    int i = this.kind;
    Service service = this.service;
    switch (i) {
        case 0:
            Intrinsics.checkNotNullParameter(service, "$to");
            Intrinsics.checkNotNullParameter((List) obj, "it");
            return new s_2<>(o_2.j((List) obj).i(new ServiceIssueMapper(service, 0)));
        case 1:
            Intrinsics.checkNotNullParameter(service, "$to");
            Intrinsics.checkNotNullParameter((SyncItem) obj, "it");
            // The item is added to the registry before the sync request is built, so it is
            // registered even if the sync later fails.
            SyncItemRegistry.Companion.getInstance().add((SyncItem) obj);
            result = new DialogUtils().syncItem((SyncItem) obj, service);
            return new k_2<>(result);
        default:
            BookmarkPageSetViewHolder.Companion companion = BookmarkPageSetViewHolder.Companion;
            Intrinsics.checkNotNullParameter(service, "$service");
            Intrinsics.checkNotNullParameter((JsonElement) obj, "jsonElement");
            // Throws when the element is not a JSON object or has no issue field, because get then
            // returns null.
            return IssueApi.getIssueInfo(service, ((JsonElement) obj).getAsJsonObject().get("issue").getAsString());}
}
}
