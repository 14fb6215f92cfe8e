/*
 * Fetches the issue dates of one cid from the service held as the key's first component, using a
 * get-issue-dates request. It builds the request XML from the cid, an optional end date, a simple
 * format marker and an optional limit. android.sax listeners on each date element collect the
 * entries, which are then sorted, and any dated after the end date are dropped.
 */
package app.catalog2;

import android.sax.Element;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import callbacks.IssueDateTextListener;
import app.model.ResultHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.catalog3.ServiceRequest;
import parsers.IssueDateStartListener;
import sorting.IssueDateOrder;

public final class IssueDatesTask implements Callable {

    public final List cids;

    public final Pair key;
    public final boolean limited;

    public final LatestIssuesRepository owner;

    public final Ref.ObjectRef endDate;

    public IssueDatesTask(List cids, Pair key, boolean limited, LatestIssuesRepository owner, Ref.ObjectRef endDate) {
        this.cids = cids;
        this.key = key;
        this.limited = limited;
        this.owner = owner;
        this.endDate = endDate;
    }

    @Override
    public final Object call() throws Exception {
        final List cids2 = cids;
        final Pair key2 = key;
        final boolean limited2 = limited;
        final LatestIssuesRepository owner2 = owner;
        final Ref.ObjectRef endDate2 = endDate;

        Intrinsics.checkNotNullParameter(cids2, "$cids");
        Intrinsics.checkNotNullParameter(key2, "$key");
        Intrinsics.checkNotNullParameter(owner2, "this$0");
        Intrinsics.checkNotNullParameter(endDate2, "$endDate");
        final String cid = (String) lo.q.E1(cids2);
        final Service service = (Service) key2.getFirst();
        // n is 0 unless limited, and then it is the owner's pageSize; a pageSize of 0 or less also
        // leaves the limit tag out below.
        final int n = !limited2 ? 0 : owner2.pageSize;
        final Date end = (Date) endDate2.element;

        String cidString = android.support.v4.media.c_2.c("<CID>", cid, "</CID>");

        // The date is formatted as yyyy-MM-dd with Locale.US, so the text does not vary with the
        // device locale.
        final String requestData2 = android.support.v4.media.c_2.b(end != null
                ? androidx.recyclerview.widget.g_2.g(cidString, "<end-date>")
                .append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end)).append("</end-date>").toString() : cidString,
                "<format>simple</format>");

        String requestData3;
        // Example: a limited task with pageSize 20 appends <limit>20</limit> after the format
        // element.
        if (n > 0) {
            requestData3 = requestData2 + "<limit>" + n + "</limit>";
        } else
            requestData3 = requestData2;
        final ArrayList list = new ArrayList<>();
        final ResultHolder parseState = new ResultHolder<>();
        final ServiceRequest request = new ServiceRequest("get-issue-dates", false);
        request.extraAuthXml = requestData3;
        // android.sax fires these listeners for every date child of the response; both listeners
        // share parseState, and the start listener is also given list.
        final Element child = request.responseElement.getChild("date");

        child.setStartElementListener(new IssueDateStartListener(parseState, list, 2));

        child.setEndTextElementListener(new IssueDateTextListener(parseState, 7));

        request.sendWithDefaultTimeouts(service, null);
        // Sorting runs after the send call returns, so it relies on the listeners having filled
        // list during that call.
        Collections.sort(list, IssueDateOrder.COMPARATOR);
        List list2 = list;
        if (end != null) {
            final ArrayList dest = new ArrayList<>();

            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final IssueDateInfo next = (IssueDateInfo) iterator.next();
                // Inclusive bound: an entry on exactly the end date is kept and only later ones
                // are dropped; without an end date the full sorted list is returned.
                if (!next.date.after(end)) {
                    dest.add(next);
                }
            }
            list2 = dest;
        }
        return list2;
    }
}
