package mappers;

import app.parser.ArticleParser;

import com.google.gson.JsonElement;

/**
 * Mappers from the service's JSON to the app's models.
 */
public final class JsonMappers implements io.reactivex.functions.Function<JsonElement, Object> {
    public static final JsonMappers ARTICLE = new JsonMappers(0);

    public final int kind;

    public JsonMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(JsonElement json) {
        return ArticleParser.parse(json);
    }
}
