package articleflow;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Clicks in the article view: 0 the translation info icon opens the translation choice, 1 opens the comments. */
public final class DetailsInfoClickListener implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public DetailsInfoClickListener(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            view.listener.onTranslateArticle(view.article);
        } else {
            view.listener.openComments(view.article);
        }
    }
}
