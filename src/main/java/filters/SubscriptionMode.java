package filters;

import events.ArticleSelection;
import io.reactivex.functions.Predicate;

/** Takes the article selections that come with the list they were chosen from. */
public final class SubscriptionMode implements Predicate<ArticleSelection> {
    public static final SubscriptionMode INSTANCE = new SubscriptionMode();

    @Override
    public boolean test(ArticleSelection selection) {
        return selection.provider != null;
    }
}
