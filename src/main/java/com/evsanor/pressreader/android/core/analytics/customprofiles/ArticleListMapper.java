package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.issue.Article;
import app.parser.ArticleParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a reply: its array, or the array under "Articles"/"articles".
 */
public final class ArticleListMapper implements io.reactivex.functions.Function<JsonElement, List<Article>> {
    public static final ArticleListMapper INSTANCE = new ArticleListMapper();

    @Override
    public List<Article> apply(JsonElement json) {
        JsonArray array = json.isJsonArray() ? json.getAsJsonArray()
                : app.util.JsonUtils.find(json, "Articles", "articles").getAsJsonArray();
        List<Article> articles = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            articles.add(ArticleParser.parse(element));
        }
        return articles;
    }
}
