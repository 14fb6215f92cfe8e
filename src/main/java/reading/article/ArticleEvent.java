package reading.article;

import viewmodel.ViewEvent;

/** What the user does in the article pager. */
public abstract class ArticleEvent implements ViewEvent {
    /** The pager moved to another article, by its index in the loaded articles. */
    public static final class PageChanged extends ArticleEvent {
        public final int position;

        public PageChanged(int position) {
            this.position = position;
        }
    }
}
