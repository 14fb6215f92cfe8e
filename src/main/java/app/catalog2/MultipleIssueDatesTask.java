/*
 * Fetches issue dates for several cids in one get-multiple-issue-dates request to the key's
 * service. The cids are joined with commas, end date and page size are sent only when n is
 * positive, and a skip count is always sent. The parsed dates are sorted but, unlike in
 * IssueDatesTask, not filtered by the end date.
 */
package app.catalog2;

import android.sax.Element;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import callbacks.IssueDateTextListener;
import app.model.ResultHolder;
import parsers.IssueDateStartListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.catalog3.ServiceRequest;
import sorting.IssueDateOrder;

public final class MultipleIssueDatesTask implements Callable {

    public final List cids;

    public final Ref.ObjectRef endDate;
    public final boolean limited;

    public final LatestIssuesRepository owner;
    /**
     * Count of already loaded items sharing an issue date, as computed in IssueDatesMapper.
     */
    public final int skip;

    public final Pair key;

    public MultipleIssueDatesTask(List cids, Ref.ObjectRef endDate, boolean limited, LatestIssuesRepository owner, int skip, Pair key) {
        this.cids = cids;
        this.endDate = endDate;
        this.limited = limited;
        this.owner = owner;
        this.skip = skip;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        final List cids2 = this.cids;
        final Ref.ObjectRef endRef = this.endDate;
        final boolean limited2 = this.limited;
        final LatestIssuesRepository owner2 = this.owner;
        final int skip2 = this.skip;
        final Pair key2 = this.key;
        Intrinsics.checkNotNullParameter(cids2, "$cids");
        Intrinsics.checkNotNullParameter(endRef, "$endDate");
        Intrinsics.checkNotNullParameter(owner2, "this$0");
        Intrinsics.checkNotNullParameter(key2, "$key");
        final Date end = (Date) endRef.element;
        final int n;
        if (!limited2) {
            n = 0;
        } else {
            n = owner2.pageSize;
        }
        final Service service = (Service) key2.getFirst();
        // TextUtils.join puts commas only between values: cids a and b become a,b.
        String requestData = android.support.v4.media.b_2.h("<CIDs>").append(TextUtils.join(",", cids2)).append("</CIDs>").toString();
        if (n > 0) {
            // The end date is nested under n > 0, so an unlimited request never sends it even when
            // endDate holds a value.
            if (end != null) {
                requestData = androidx.recyclerview.widget.g_2.g(requestData, "<end-date>")
                        .append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end)).append("</end-date>")
                        .toString();
            }
            requestData = requestData + "<page-size>" + n + "</page-size>";
        }
        // Example: skip 3 appends <skip>3</skip>; skip 0 is still sent as <skip>0</skip>.
        final String newRequestData = requestData + "<skip>" + skip2 + "</skip>";
        final ArrayList dates = new ArrayList<>();
        final ResultHolder parseState = new ResultHolder<>();
        final ServiceRequest request = new ServiceRequest("get-multiple-issue-dates", false);
        request.extraAuthXml = newRequestData;
        final Element child = request.responseElement.getChild("date");
        child.setStartElementListener(new IssueDateStartListener(parseState, dates, 1));
        child.setEndTextElementListener(new IssueDateTextListener(parseState, 7));

        request.sendWithDefaultTimeouts(service, null);
        // Sorting happens after the send call, relying on the listeners having filled dates during
        // it; the sorted list is returned without filtering.
        Collections.sort(dates, IssueDateOrder.COMPARATOR);
        return dates;
    }
}
