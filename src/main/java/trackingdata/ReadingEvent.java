package trackingdata;

/** One reading of an article, as the reading tracker reports it. */
public class ReadingEvent {
    public String issueKey;
    public float progress;
    public float scale;
    public boolean textView;
    public String language;
    public String languageRegion;
    public String readingSource;

    public void set(String issueKey, float progress, float scale, boolean textView, String language, String languageRegion,
            String readingSource) {
        this.issueKey = issueKey;
        this.progress = progress;
        this.scale = scale;
        this.textView = textView;
        this.language = language;
        this.languageRegion = languageRegion;
        this.readingSource = readingSource;
    }
}
