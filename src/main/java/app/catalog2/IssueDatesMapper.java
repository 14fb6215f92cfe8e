/*
 * Turns a loaded newspaper list into the work that fetches their issue dates for one section key.
 * The emptyResponse list and an empty list short-circuit with a pair holding no dates. Otherwise
 * it picks IssueDatesTask when splitKeyValues yields one value for the key and
 * MultipleIssueDatesTask when it yields more, then maps the task result together with the
 * newspapers through CatalogActions.
 */
package app.catalog2;

import java.util.Date;
import java.util.List;

import actions.CatalogActions;
import app.model.Resource;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.catalog.Newspaper;

public final class IssueDatesMapper implements io.reactivex.functions.Function {

    public final List emptyResponse;

    public final Resource resource;

    public final LatestIssuesRepository owner;

    public final Pair key;
    public final boolean refresh;

    public IssueDatesMapper(List list, Resource resource, LatestIssuesRepository latestIssuesRepository, Pair key, boolean refresh) {
        this.emptyResponse = list;
        this.resource = resource;
        this.owner = latestIssuesRepository;
        this.key = key;
        this.refresh = refresh;
    }

    @Override
    public final Object apply(Object lambdaParam0) {
        final List emptyResponse = this.emptyResponse;
        final Resource resource = this.resource;
        final LatestIssuesRepository owner = this.owner;
        final Pair key = this.key;
        final boolean refresh = this.refresh;
        final List newspapers = (List) lambdaParam0;

        Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(newspapers, "newspapers");
        jn.u_2 result = null;

        // Identity check: only the exact emptyResponse instance takes this path, and it is
        // forwarded unchanged so later stages can still match it by reference.
        if (newspapers == emptyResponse) {
            result = jn.u_2.s(new Pair<>(null, emptyResponse));
        }
        else {
            if (newspapers.size() == 0) {
                // A real but empty list yields Kotlin's shared EmptyList instead, so it is not
                // mistaken for emptyResponse.
                result = jn.u_2.s(new Pair<>(null, EmptyList.INSTANCE));
            }
            else if (resource != null) {
                final Ref.ObjectRef endDate = new Ref.ObjectRef<>();
                // On a refresh the end date stays null; otherwise the time stored in
                // lastUpdatedTimes for this key, if any, becomes the end date.
                if (!refresh) {
                    final Date date = owner.lastUpdatedTimes.get(key);
                    if (date != null) {
                        endDate.element = date;
                    }
                }
                final List<String> splitKeyValues = owner.splitKeyValues(key);
                jn.u_2 task;
                if (splitKeyValues.size() > 1) {
                    final List list = (List) resource.getData();
                    int skip = 0;
                    // Example: data whose issue dates are D1, D2, D2, with the last item dated D2,
                    // gives skip 2; the loop counts every match, not only a trailing run, and
                    // empty or null data leaves skip at 0.
                    if (list != null && !list.isEmpty()) {
                        // Counts the loaded items that share the last item's issue date
                        final Date lastDate = ((Newspaper) lo.q.N1(list)).issueDate;
                        final lo.c0_2 reversed = new lo.c0_2<>(list);
                        final lo.c_2.b_2 iterator = reversed.new b_2();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((Newspaper) iterator.next()).issueDate, lastDate)) {
                                ++skip;
                            }
                        }
                    }
                    // refresh is handed to both tasks as their limited flag, so a refresh request
                    // is the one that carries the page size.
                    task = jn.u_2.r(new MultipleIssueDatesTask(splitKeyValues, endDate, refresh, owner, skip, key));
                }
                else {
                    task = jn.u_2.r(new IssueDatesTask(splitKeyValues, key, refresh, owner, endDate));
                }
                result = task.E(go.a_2.c).t(new CatalogActions(newspapers, 9));
            }
        }
        return result;
    }
}
