/*
 * Routes an element's text, by the constructor-chosen kind, into a shared ResultHolder or onto the
 * object it refers to. Kinds 0 to 2 store the raw text. Kinds 3 to 6 update LibraryItem flags or
 * the title and skip an empty holder. Kind 7 appends to a ValueGroup. Any other kind feeds
 * non-empty text to a RemoteSettings object and then broadcasts the updated entries on the event
 * bus.
 */
package app.activation;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import bus.EventBus;
import app.content.ValueGroup;
import app.events.SettingsUpdatedEvent;
import app.library.LibraryItem;
import app.model.ResultHolder;
import app.settings.RemoteSettings;

public final class IndexedListListener implements EndTextElementListener {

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
                holder.value = body;
                break;
            case 3:
                Object result5 = holder.value;
                if (result5 != null) {
                    LibraryItem item5 = (LibraryItem) result5;
                    // Only the exact text "1" sets the flag to true; any other text clears it.
                    item5.isFavorite = "1".equals(body);
                }
                break;
            case 4:
                Object result4 = holder.value;
                if (result4 != null) {
                    LibraryItem item4 = (LibraryItem) result4;
                    item4.isSample = "1".equals(body);
                }
                break;
            case 5:
                Object result3 = holder.value;
                if (result3 != null) {
                    LibraryItem item3 = (LibraryItem) result3;
                    item3.isRestricted = "1".equals(body);
                }
                break;
            case 6:
                Object result2 = holder.value;
                if (result2 != null) {
                    LibraryItem item2 = (LibraryItem) result2;
                    item2.title = body;
                }
                break;
            case 7:
                Object result1 = holder.value;
                ValueGroup group = (ValueGroup) result1;
                // Each element appends one value, so repeated elements accumulate in order; the
                // holder must hold a ValueGroup.
                group.values.add(body);
                break;
            default:
                // Empty or null text, or an empty holder, leaves the settings untouched and posts
                // no event.
                if (!TextUtils.isEmpty(body)) {
                    Object result = holder.value;
                    if (result != null) {
                        RemoteSettings settings = (RemoteSettings) result;
                        settings.update(body);
                        // The event is posted after update, so subscribers receive the entries
                        // that already include this text.
                        EventBus.instance.post(new SettingsUpdatedEvent(((RemoteSettings) holder.value).entries));
                        break;
                    }
                }
                break;
        }
    }

    public IndexedListListener(ResultHolder result, int kind) {
        this.kind = kind;
        this.holder = result;
    }

}
