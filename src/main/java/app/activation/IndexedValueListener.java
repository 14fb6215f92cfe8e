/*
 * Routes an element's text, by the constructor-chosen kind, into a shared ResultHolder or onto the
 * LibraryItem it refers to. Kinds 0 and 1 overwrite the holder, and kind 6 writes only while the
 * holder is empty. Kinds 2 to 5 set item flags or the page count and skip an empty holder. Any
 * other kind ignores the text and counts element endings in an Integer held by the holder.
 */
package app.activation;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import app.library.LibraryItem;
import app.model.ResultHolder;

public final class IndexedValueListener implements EndTextElementListener {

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
                    // Only the exact text "1" sets the flag to true.
                    item5.isDeleted = "1".equals(body);
                }
                break;
            case 3:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    item4.isSupplement = "1".equals(body);
                }
                break;
            case 4:
                Object result3 = holder.value;
                if (result3 != null) {
                    LibraryItem item3 = (LibraryItem) result3;
                    item3.isExpired = "1".equals(body);
                }
                break;
            case 5:
                Object result2 = holder.value;
                if (result2 != null) {
                    LibraryItem item2 = (LibraryItem) result2;
                    // Integer.parseInt is not caught here, so non-numeric text throws
                    // NumberFormatException out of end.
                    item2.pageCount = Integer.parseInt(body);
                }
                break;
            case 6:
                Object result1 = holder.value;
                // The first non-empty text wins: for bodies "", "a", "b" the holder ends as "a".
                // The holder must hold null or a CharSequence.
                if (TextUtils.isEmpty((CharSequence) result1)) {
                    holder.value = body;
                    break;
                }
                break;
            default:
                // The holder must start with an Integer; three elements ending from 0 leave it at
                // 3.
                holder.value = ((Integer) holder.value).intValue() + 1;
                break;
        }
    }

    public IndexedValueListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
