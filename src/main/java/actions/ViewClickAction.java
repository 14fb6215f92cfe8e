package actions;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Click on the article toolbar's navigation icon: closes the article. */
public final class ViewClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public ViewClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        view.close();
    }
}
