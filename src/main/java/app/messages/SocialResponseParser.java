package app.messages;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/** The social data of an article (votes, comments) as the service sends it. */
public final class SocialResponseParser implements Function<JsonElement, JsonObject> {
    public static final SocialResponseParser INSTANCE = new SocialResponseParser();

    @Override
    public JsonObject apply(JsonElement json) {
        return json.getAsJsonObject();
    }
}
