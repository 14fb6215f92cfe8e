package i18n;

import com.google.gson.JsonObject;

/** The translated texts the server sent, by key. */
public final class Translation {
    public final JsonObject values;

    public Translation(JsonObject values) {
        this.values = values;
    }
}
