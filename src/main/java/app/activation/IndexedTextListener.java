/*
 * Routes an element's text, by the constructor-chosen kind, into a shared ResultHolder or onto the
 * LibraryItem it refers to. Kinds 0, 1 and any unknown kind replace the holder value with the raw
 * text. Kinds 2 to 4 set item flags, and kind 5 sets the subtitle. Each of these item kinds does
 * nothing while the holder is empty, so the parser must put the item in the holder before its
 * child elements end.
 */
package app.activation;

import android.sax.EndTextElementListener;

import app.library.LibraryItem;
import app.model.ResultHolder;

public final class IndexedTextListener implements EndTextElementListener {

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
                if (result6 != null) {
                    LibraryItem item6 = (LibraryItem) result6;
                    // Only the exact text "1" gives true; "0", "true" or an empty body give false.
                    item6.hasPreview = "1".equals(body);
                }
                break;
            case 3:
                Object result5 = holder.value;
                if (result5 != null) {
                    LibraryItem item5 = (LibraryItem) result5;
                    item5.isLocked = "1".equals(body);
                }
                break;
            case 4:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    item4.isHidden = "1".equals(body);
                }
                break;
            case 5:
                Object result3 = holder.value;
                if (result3 != null) {
                    LibraryItem item3 = (LibraryItem) result3;
                    // The subtitle is stored as received, with no whitespace trimming.
                    item3.subtitle = body;
                }
                break;
            default:
                // Unknown kinds fall back to storing the raw text, the same as kinds 0 and 1.
                holder.value = body;
                break;
        }
    }

    public IndexedTextListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
