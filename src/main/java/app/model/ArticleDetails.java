package app.model;

import app.issue.Article;
import app.parser.ArticleParser;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonObject;

/**
 * An article with the reply it was read from, and the service it came from.
 */
public class ArticleDetails {
    public Service service;
    public Article article;
    public JsonObject json;

    public void load(Service service, JsonObject json) {
        this.service = service;
        this.json = json;
        this.article = ArticleParser.parse(json);
    }
}
