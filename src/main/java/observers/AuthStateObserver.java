package observers;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** After sign-in or sign-out the access may differ, so the text is loaded again. */
public final class AuthStateObserver implements Observer<Object> {
    public final ArticleDetailsView view;
    public final int kind;

    public AuthStateObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (view.article != null) {
            view.loadContent(false);
        }
    }
}
