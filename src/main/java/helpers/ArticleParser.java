package helpers;

import com.google.gson.JsonObject;

import items.ArticleItem;
import items.PreviewSingleItem;

/** Turns an article object of a search reply into its feed row: the article's preview row. */
public final class ArticleParser {
    public ArticleItem parse(JsonObject json, boolean withType) {
        return new PreviewSingleItem(app.parser.ArticleParser.parse(json));
    }
}
