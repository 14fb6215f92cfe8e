package app.dispatch2;

/** Where played media sits, for playback analytics: the issue, the page number and the article. */
public class AnalyticsData {
    public final String issueId;
    public final int pageNumber;
    public final String articleId;

    public AnalyticsData(String issueId, int pageNumber, String articleId) {
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.articleId = articleId;
    }
}
