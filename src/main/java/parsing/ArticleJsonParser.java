package parsing;

import com.google.gson.JsonObject;

import app.issue.Article;
import app.parser.ArticleParser;

/**
 * Reads an article from the server's JSON.
 */
public final class ArticleJsonParser {
    private ArticleJsonParser() {
    }

    /** Needs an "ArticleId"; the other fields are read as ArticleParser reads them, when present. */
    public static Article parse(JsonObject json) {
        Article article = ArticleParser.parse(json);
        article.id = json.get("ArticleId").getAsString();
        return article;
    }
}
