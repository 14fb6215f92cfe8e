package app.handlers;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/** Kind 13: keeps the social data of an article by its id, for the views that show it. */
public final class SocialDataHandler implements Consumer<JsonObject> {
    public static final Map<String, JsonObject> socialData = new HashMap<>();

    public final String articleId;
    public final int kind;

    public SocialDataHandler(String articleId, int kind) {
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override
    public void accept(JsonObject data) {
        socialData.put(articleId, data);
    }
}
