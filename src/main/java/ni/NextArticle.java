package ni;

import h9.TransitionType;

/**
 * The player moved on to the next article.
 */
public final class NextArticle extends TransitionType {
    public static final NextArticle INSTANCE = new NextArticle();

    private NextArticle() {
    }
}
