package ni;

import h9.TransitionType;

/**
 * The player went back to the previous article.
 */
public final class PreviousArticle extends TransitionType {
    public static final PreviousArticle INSTANCE = new PreviousArticle();

    private PreviousArticle() {
    }
}
