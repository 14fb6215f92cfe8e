package reader;

/**
 * Where rich media of a replica page come from: the issue's date and slug and the page.
 */
public class RichMediaIssueInfo {
    public final String date;
    public final String slug;
    public final String page;

    public RichMediaIssueInfo(String date, String slug, String page) {
        this.date = date;
        this.slug = slug;
        this.page = page;
    }
}
