package observers;

import androidx.lifecycle.Observer;

import app.model.Resource;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Keeps the view's access state current and updates its buttons. */
public final class PaywallDataObserver implements Observer<Resource> {
    public final ArticleDetailsView view;
    public final int kind;

    public PaywallDataObserver(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource value) {
        view.accessState = value;
        view.updateButtons();
    }
}
