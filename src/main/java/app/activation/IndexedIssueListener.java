/*
 * Routes an element's text, by the constructor-chosen kind, into a shared ResultHolder or onto the
 * object that holder refers to. Kinds 0 and 1 store the raw text, and kind 6 stores it parsed as
 * an Integer. Kinds 2 to 5 update a LibraryItem (two flags, an expiration date and a subject) and
 * do nothing when the holder is empty. Any other kind parses an IssueDateInfo date. The parser
 * must put the target object in the holder before the element's text ends.
 */
package app.activation;

import android.sax.EndTextElementListener;

import app.catalog3.IssueApi;
import app.library.LibraryItem;
import logging.Log2;
import app.model.ResultHolder;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class IndexedIssueListener implements EndTextElementListener {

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
                    // Only the exact text "1" sets the flag to true; any other text clears it.
                    item5.isDownloaded = "1".equals(body);
                }
                break;
            case 3:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    item4.isHighlighted = "1".equals(body);
                }
                break;
            case 4:
                Object result3 = holder.value;
                // A null item is skipped. Text not
                // in year-month-day form is reported and the old date kept.
                if (result3 != null) {
                    try {
                        ((LibraryItem) result3).expirationDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(body);
                    } catch (ParseException p3) {
                        Log2.report(p3);
                    }
                }
                break;
            case 5:
                Object result2 = holder.value;
                if (result2 != null) {
                    LibraryItem item2 = (LibraryItem) result2;
                    // All whitespace is removed, not just the ends, so " ab c\n" is stored as
                    // "abc".
                    item2.subject = body.replaceAll("\\s", "");
                }
                break;
            case 6:
                // Integer.parseInt is not wrapped in a try here, so non-numeric text throws
                // NumberFormatException out of end.
                holder.value = Integer.parseInt(body);
                break;
            default:
                // As in case 4, a parse failure is reported and the old date is kept, but here the
                // holder must already hold an IssueDateInfo.
                try {
                    Object result = holder.value;
                    ((IssueDateInfo) result).date = IssueApi.dateFormat().parse(body);
                } catch (ParseException p) {
                    Log2.report(p);
                }
                break;
        }
    }

    public IndexedIssueListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
