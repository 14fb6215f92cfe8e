package ni;

import h9.TransitionType;
import pi.RadioArticle;

/**
 * The radio player's current article and how the player got to it.
 */
public final class ArticleEvent {
    public final RadioArticle article;
    public final TransitionType transition;

    public ArticleEvent(RadioArticle article, TransitionType transition) {
        this.article = article;
        this.transition = transition;
    }
}
