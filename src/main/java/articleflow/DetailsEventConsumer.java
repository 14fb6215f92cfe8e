package articleflow;

import events.ArticleUpdateEvent;

import io.reactivex.functions.Consumer;

import profile.ProgressDialogCallback;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Events of the article view: 0 an article update reloads the text of the same article, 1 the author's profile sets the follow button. */
public final class DetailsEventConsumer implements Consumer<Object> {
    public final ArticleDetailsView view;
    public final int kind;

    public DetailsEventConsumer(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            if (view.article != null && ((ArticleUpdateEvent) value).articleId.equals(String.valueOf(view.article.getId()))) {
                view.loadContent(false);
            }
        } else {
            view.followState = (ProgressDialogCallback) value;
            view.updateFollowButton();
        }
    }
}
