package app.articles;

import com.google.gson.JsonElement;

/**
 * The direct link of a reply ("url"), to the given page when there is one.
 */
public final class DirectLinkMapper implements io.reactivex.functions.Function<JsonElement, String> {
    public final String pageId;
    public final int kind;

    public DirectLinkMapper(String pageId, int kind) {
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public String apply(JsonElement json) {
        String url = json.getAsJsonObject().get("url").getAsString();
        if (pageId == null || pageId.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "page=" + pageId;
    }
}
