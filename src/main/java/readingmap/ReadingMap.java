package readingmap;

import java.util.ArrayList;
import java.util.List;

/** What of an issue is on screen: an entry per visible article part. */
public class ReadingMap {
    public final String issueId;
    public final List<Entry> entries = new ArrayList<>();

    public ReadingMap(String issueId) {
        this.issueId = issueId;
    }

    /** An article and the share of it that is visible. */
    public static class Entry {
        public final String articleId;
        public final float visible;

        public Entry(String articleId, float visible) {
            this.articleId = articleId;
            this.visible = visible;
        }
    }
}
