package observers;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** A text style change restyles the article and binds its text again. */
public final class TextStyleObserver implements Observer<Object> {
    public final ArticleDetailsView view;
    public final int kind;

    public TextStyleObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        view.applyTextStyles();
        view.bindContent();
    }
}
