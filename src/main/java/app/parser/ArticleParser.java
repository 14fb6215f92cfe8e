package app.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.issue.Article;

/**
 * Reads an article object of a server response. The id and language are read here, under either
 * spelling of their keys; pages and related lists start empty.
 */
public final class ArticleParser {
    private ArticleParser() {
    }

    public static Article parse(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        Article article = new Article();
        article.id = string(object, "Id", "id");
        article.language = string(object, "Language", "language");
        String title = string(object, "Title", "title");
        article.title = title != null ? new app.articles.TextBlock(title) : null;
        article.pages = new ArrayList<>();
        String page = string(object, "Page", "page");
        if (page != null) {
            app.issue.IssuePage issuePage = new app.issue.IssuePage();
            issuePage.pageNumber = Integer.parseInt(page);
            article.pages.add(issuePage);
        }
        article.relatedArticles = new ArrayList<>();
        return article;
    }

    private static String string(JsonObject json, String key, String otherKey) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            return json.get(key).getAsString();
        }
        if (json.has(otherKey) && !json.get(otherKey).isJsonNull()) {
            return json.get(otherKey).getAsString();
        }
        return null;
    }
}
