package app.data;

import app.catalog3.ResponseMapper;
import app.catalog3.SearchApi;
import app.model.UserProfile;
import app.parser.ArticleParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsers of the service's JSON replies; the kind picks the reply type.
 */
public final class ResponseParsers implements io.reactivex.functions.Function {
    /** Search suggestions: a list of SearchApi.SearchSuggestion. */
    public static final ResponseParsers RECOMMENDATIONS = new ResponseParsers(0);
    /** A user's collections: the JSON array of them. */
    public static final ResponseParsers USER_COLLECTIONS = new ResponseParsers(1);
    /** A social profile. */
    public static final ResponseParsers PROFILE = new ResponseParsers(2);
    /** An article. */
    public static final ResponseParsers ARTICLE = new ResponseParsers(3);
    /** A user's profile. */
    public static final ResponseParsers USER_PROFILE = new ResponseParsers(4);

    public final int kind;

    public ResponseParsers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) throws Exception {
        JsonElement json = (JsonElement) input;
        switch (kind) {
            case 0: {
                List<SearchApi.SearchSuggestion> suggestions = new ArrayList<>();
                for (JsonElement item : json.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonObject object = item.getAsJsonObject();
                        JsonElement text = object.has("Text") ? object.get("Text") : object.get("text");
                        suggestions.add(new SearchApi.SearchSuggestion(text != null ? text.getAsString() : null));
                    } else {
                        suggestions.add(new SearchApi.SearchSuggestion(item.getAsString()));
                    }
                }
                return suggestions;
            }
            case 1: {
                if (json.isJsonArray()) {
                    return json.getAsJsonArray();
                }
                JsonObject object = json.getAsJsonObject();
                JsonElement items = object.has("items") ? object.get("items") : object.get("collections");
                return items != null ? items.getAsJsonArray() : new JsonArray();
            }
            case 2:
                return ResponseMapper.FIELD_MAPPER.apply(json);
            case 3:
                return ArticleParser.parse(json);
            default:
                return new UserProfile(json.getAsJsonObject());
        }
    }
}
