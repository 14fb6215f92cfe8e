/*
 * Handles the two translation controls of an article details view, chosen by the type code. Type 0
 * shows a dialog with the translation disclaimer text, built from the view's own context. Any
 * other type asks the view's listener to translate the view's current article.
 */
package app.article;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class TranslateClickListener implements View.OnClickListener {
    public final int type;
    public final ArticleDetailsView view;

    public TranslateClickListener(ArticleDetailsView articleDetailsView, int i) {
        this.type = i;
        this.view = articleDetailsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArticleDetailsView articleDetailsView = this.view;
                ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
                articleDetailsView.getUserNotification()
                        .createDialog(articleDetailsView.getContext(), null, articleDetailsView.getContext().getString(R.string.translation_disclaimer)).show();
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.view;
                articleDetailsView2.listener.onTranslateArticle(articleDetailsView2.article);
                return;
        }
    }
}
