/*
 * A single SAX end-text callback whose constructor-chosen kind decides where an element's text
 * goes: into the shared ResultHolder itself, or onto the object that holder currently refers to.
 * Kinds 0 and 1 replace the holder value with the raw text. Kinds 2 to 5 set LibraryItem flags and
 * are skipped when the holder is empty. Kind 6 fills a ServiceRequest.Command's data, and any
 * other kind parses a date into an IssueDateInfo. The parser must put the target object in the
 * holder before the element's text ends.
 */
package app.activation;

import android.sax.EndTextElementListener;

import app.catalog3.IssueApi;
import app.catalog3.ServiceRequest;
import app.library.LibraryItem;
import logging.Log2;
import app.model.ResultHolder;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.ParseException;

public final class IndexedDateListener implements EndTextElementListener {

    public final int kind;
    public final ResultHolder holder;

    @Override
    public final void end(String body) {
        // kind selects the XML element this listener was registered for
        switch (kind) {
            case 0:
                holder.value = body;
                break;
            case 1:
                holder.value = body;
                break;
            case 2:
                Object result5 = holder.value;
                if (result5 != null) {
                    LibraryItem item5 = (LibraryItem) result5;
                    // Only the exact text "1" gives true; "0", "true", " 1" or an empty body all
                    // give false.
                    item5.isPrivate = "1".equals(body);
                }
                break;
            case 3:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    item4.isOffline = "1".equals(body);
                }
                break;
            case 4:
                Object result3 = holder.value;
                if (result3 != null) {
                    LibraryItem item3 = (LibraryItem) result3;
                    item3.isAdult = "1".equals(body);
                }
                break;
            case 5:
                Object result2 = holder.value;
                if (result2 != null) {
                    LibraryItem item2 = (LibraryItem) result2;
                    // Unlike the other flags, this one uses Boolean.parseBoolean, so "true" in any
                    // case gives true and "1" gives false.
                    item2.isFree = Boolean.parseBoolean(body);
                }
                break;
            case 6:
                Object result1 = holder.value;
                // There is no null check here, so the holder must already hold a Command when this
                // element ends.
                ServiceRequest.Command command = (ServiceRequest.Command) result1;
                command.data = body;
                break;
            default:
                // Text that IssueApi.dateFormat cannot parse is reported through Log2, and the
                // date keeps its previous value.
                try {
                    Object result = holder.value;
                    ((IssueDateInfo) result).date = IssueApi.dateFormat().parse(body);
                } catch (ParseException p) {
                    Log2.report(p);
                }
                break;
        }
    }

    public IndexedDateListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
