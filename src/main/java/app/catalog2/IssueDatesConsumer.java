/*
 * Handles the issue list for one section key of LatestIssuesRepository. It stores the result in
 * sectionIssues and passes it to loadCompletion. If a reload was flagged for the key meanwhile, it
 * clears the flag and calls getSectionIssues again with the same callback.
 */
package app.catalog2;

import java.util.List;

import app.model.Resource;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IssueDatesConsumer implements nn.e {

    public final LatestIssuesRepository owner;

    public final Pair key;

    public final List emptyResponse;

    public final Resource resource;

    public final Function1 loadCompletion;

    public IssueDatesConsumer(LatestIssuesRepository owner, Pair key,
                              List emptyResponse, Resource resource, Function1 loadCompletion) {
        this.owner = owner;
        this.key = key;
        this.emptyResponse = emptyResponse;
        this.resource = resource;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
        Intrinsics.checkNotNullParameter(resource, "$resource");
        Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
        // Read before storing the result; no entry means no reload.
        Boolean reload = owner.sectionReloadFlags.get(key);
        if (reload == null) {
            reload = Boolean.FALSE;
        }
        // The emptyResponse list, matched by reference, stores and reports the resource as it was
        // before the load; a null list stores and reports nothing, though a flagged reload still
        // runs.
        if (list == emptyResponse) {
            owner.sectionIssues.put(key, resource);
            loadCompletion.invoke(resource);
        }
        else if (list != null) {
            Resource.Success result = Resource.success(resource, list, false, 2, null);
            owner.sectionIssues.put(key, result);
            loadCompletion.invoke(result);
        }
        if (reload) {
            owner.sectionReloadFlags.remove(key);
            owner.getSectionIssues(key, loadCompletion);
        }
    }
}
