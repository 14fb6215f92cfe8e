package subscriptions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Mappers of behaviour profile replies.
 */
public final class ProfileMappers implements io.reactivex.functions.Function<JsonElement, JsonObject> {
    /** The reply as a JSON object. */
    public static final ProfileMappers AS_OBJECT = new ProfileMappers();

    @Override
    public JsonObject apply(JsonElement json) {
        return json.getAsJsonObject();
    }
}
