package analytics;

/**
 * What a media player reports its events about: the content's id, title and source.
 */
public class AnalyticsData {
    public final String contentId;
    public final String contentTitle;
    public final String contentSource;

    public AnalyticsData(String contentId, String contentTitle, String contentSource) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.contentSource = contentSource;
    }
}
