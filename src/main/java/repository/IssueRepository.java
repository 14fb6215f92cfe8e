package repository;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import java.util.Date;

import app.catalog3.IssueApi;
import app.util.JsonUtils;
import pi.RadioIssue;

/**
 * The issues that serviceProvider gives. di3's graph builds it as the HotSpotLoader of ProviderFactory2.
 */
public class IssueRepository {

    /** The issue's description from the service, as an issue to read aloud (title and language). */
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
        return issue;
    }
}
