package actions;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Click on the article's sign-in button: starts sign-in. */
public final class ButtonClickAction implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final int kind;

    public ButtonClickAction(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ArticleDetailsView.startSignIn(view);
    }
}
