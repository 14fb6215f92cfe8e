package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.issue.Article;

/** An article as the web layer reads it: its id, issue and title. */
public final class ArticleJson {
    private ArticleJson() {
    }

    public static String toJson(Article article) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", article.getId());
            json.putOpt("issueId", article.getIssueId());
            json.putOpt("title", article.getTitle());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
