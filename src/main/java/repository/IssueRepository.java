package repository;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import java.util.Date;

import app.catalog3.ArticleApi;
import app.catalog3.IssueApi;
import app.issue.Article;
import app.util.JsonUtils;
import pi.RadioArticle;
import pi.RadioIssue;
import pi.RadioSection;

/**
 * The issues that serviceProvider gives. di3's graph builds it as the HotSpotLoader of ProviderFactory2.
 */
public class IssueRepository {

    /** The issue from the service, as an issue to read aloud (title, language, sections and their articles). */
    public jn.u_2<RadioIssue> loadIssue(String issueId, Date issueDate, Service service) {
        return IssueApi.getIssueInfo(service, issueId).t(json -> toRadioIssue((JsonElement) json, issueId, service));
    }

    static RadioIssue toRadioIssue(JsonElement json, String issueId, Service service) {
        RadioIssue issue = new RadioIssue();
        issue.issueId = issueId;
        issue.itemId = issueId;
        issue.service = service;
        issue.title = JsonUtils.optString(json, "", "title", "Title");
        issue.languageIso = JsonUtils.optString(json, null, "language", "Language");
        // The sections in page order, each with the articles that are there to read whole.
        int[] pageNumbers = new int[JsonUtils.getInt(json, "pages", 0)];
        for (int i = 0; i < pageNumbers.length; i++) {
            pageNumbers[i] = i + 1;
        }
        java.util.Map<String, RadioSection> sections = new java.util.LinkedHashMap<>();
        for (JsonElement page : IssueApi.getPagesMetadata(service, issueId, pageNumbers).f().getAsJsonArray()) {
            String name = JsonUtils.getString(page, "section", "");
            for (JsonElement id : page.getAsJsonObject().getAsJsonArray("articles")) {
                Article article = ArticleApi.loadArticle(service, id.getAsString()).f();
                if (article.isFullTextAvailable()) {
                    sections.computeIfAbsent(name, key -> new RadioSection(key, new java.util.ArrayList<>())).articles.add(new RadioArticle(null, article));
                }
            }
        }
        issue.sections.addAll(sections.values());
        return issue;
    }
}
