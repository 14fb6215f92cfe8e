/*
 * Routes an element's text, by the constructor-chosen kind, into a shared ResultHolder or onto the
 * object it refers to. Kinds 0, 1, 8 and any unknown kind store the raw text in the holder. Kind 2
 * appends a parsed rect to an Expunge. The remaining kinds fill LibraryItem fields and skip an
 * empty holder. The issue-id kind also derives cid, date and statsKey from that same text, so
 * those four fields arrive together.
 */
package app.activation;

import android.sax.EndTextElementListener;

import app.issue.ExpungeRect;
import app.library.LibraryItem;
import app.model.ResultHolder;
import library.db.MyLibraryStatsDb;

import com.evsanor.pressreader.android.core.layout.expunges.Expunge;

public final class IndexedLayoutListener implements EndTextElementListener {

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
                Object result6 = holder.value;
                Expunge expunge = (Expunge) result6;
                // Each rect element adds one entry, so repeated elements build the list in
                // document order; the holder must already hold an Expunge.
                expunge.rects.add(ExpungeRect.parse(body));
                break;
            case 3:
                Object result5 = holder.value;
                if (result5 != null) {
                    LibraryItem item5 = (LibraryItem) result5;
                    // All whitespace is removed, so "12 34" becomes "1234".
                    item5.sourceId = body.replaceAll("\\s", "");
                }
                break;
            case 4:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    // Only the exact text "1" sets the flag to true.
                    item4.isReadOnly = "1".equals(body);
                }
                break;
            case 5:
                Object result3 = holder.value;
                if (result3 != null) {
                    LibraryItem item3 = (LibraryItem) result3;
                    item3.isPurchased = "1".equals(body);
                }
                break;
            case 6:
                Object result2 = holder.value;
                if (result2 != null) {
                    LibraryItem item2 = (LibraryItem) result2;
                    item2.issueId = body;
                    // The issue id starts with the cid and the date (yyyyMMdd), read as the library
                    // reads its stored rows.
                    com.evsanor.pressreader.android.mylibrary.NewspaperInfo issue = com.evsanor.pressreader.android.mylibrary.NewspaperInfo.create(body);
                    // cid and date come from the parsed issue text, not from separate elements, so
                    // they always match issueId.
                    item2.cid = issue.cid;
                    item2.date = issue.issueDate;
                    // statsKey is looked up from the same text as the issue id, so the two are
                    // always set together.
                    item2.statsKey = MyLibraryStatsDb.getOpenTime(body);
                }
                break;
            case 7:
                Object result1 = holder.value;
                if (result1 != null) {
                    LibraryItem item1 = (LibraryItem) result1;
                    // The name is stored exactly as received, including surrounding whitespace.
                    item1.name = body;
                }
                break;
            case 8:
                holder.value = body;
                break;
            default:
                // This branch behaves like kinds 0, 1 and 8, so any unlisted kind also stores the
                // raw text.
                holder.value = body;
                break;
        }
    }

    public IndexedLayoutListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
