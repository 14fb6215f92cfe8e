/*
 * Every action exposes an id, a JSON payload, a type code and an item id.
 */
package app.offline.actions;

import com.google.gson.JsonObject;

public abstract class OfflineAction {
    public long    actionId;
    public JsonObject payload;

    public abstract int getType();

    public abstract String getItemId();
}
