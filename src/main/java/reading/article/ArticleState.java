package reading.article;

import viewmodel.ViewScreen;

/** What the article pager shows. */
public abstract class ArticleState {
    /** The pager moved from one index of the loaded articles to another. */
    public static final class PositionChange extends ArticleState {
        public final int previousPosition;
        public final int position;

        public PositionChange(int previousPosition, int position) {
            this.previousPosition = previousPosition;
            this.position = position;
        }
    }

    /** The article pager screen. */
    public static final class ArticleScreen implements ViewScreen {
        public static final ArticleScreen INSTANCE = new ArticleScreen();
    }
}
