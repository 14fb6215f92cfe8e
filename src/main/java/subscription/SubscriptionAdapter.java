package subscription;

import app.download.ArticleHolderBase;

/** Holds the controller that binds the subscription row of a list. */
public class SubscriptionAdapter {
    /** View type of the subscription row. */
    public static final int ITEM_TYPE = 1;

    public Controller controller;

    /** Binds the row at position. */
    public abstract static class Controller {
        public int position;

        public abstract void bind(ArticleHolderBase holder);
    }
}
