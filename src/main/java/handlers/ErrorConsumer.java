package handlers;

import io.reactivex.functions.Consumer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** A failed text request: the progress goes and the try-again button shows. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ArticleDetailsView view;
    public final int kind;

    public ErrorConsumer(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        view.contentRequested = false;
        view.updateButtons();
    }
}
