package app.pages;

import java.util.List;

/**
 * Shows an issue's pages.
 */
public interface PagesHolder {

    /** The page picture addresses in page order, and whether the issue reads right to left. */
    final class Content {
        public final List<String> pageUrls;
        public final boolean rightToLeft;

        public Content(List<String> pageUrls, boolean rightToLeft) {
            this.pageUrls = pageUrls;
            this.rightToLeft = rightToLeft;
        }
    }
}
