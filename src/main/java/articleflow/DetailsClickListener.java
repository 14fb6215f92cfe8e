package articleflow;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Clicks in the article view: 0 retries loading the text, 1 opens the more-articles list. */
public final class DetailsClickListener implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public DetailsClickListener(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            view.loadContent(false);
        } else {
            view.listener.openMoreArticles(view.article);
        }
    }
}
