package parsing;

import com.google.gson.JsonObject;

import app.issue.Article;

/**
 * Reads an article from the server's JSON.
 */
public final class ArticleJsonParser {
    private ArticleJsonParser() {
    }

    /** Needs an "ArticleId"; the other fields are read when present. */
    public static Article parse(JsonObject json) {
        Article article = new Article();
        article.id = json.get("ArticleId").getAsString();
        if (json.has("Language") && !json.get("Language").isJsonNull()) {
            article.language = json.get("Language").getAsString();
        }
        return article;
    }
}
