package errors;

import app.model.Resource;

import io.reactivex.functions.Consumer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import translation.ArticleSelection;

/** A failed translation: the badge shows the error and the original stays. */
public final class TranslationErrorConsumer implements Consumer<Throwable> {
    public final ArticleDetailsView view;
    public final ArticleSelection.ArticleRef translation;
    public final int kind;

    public TranslationErrorConsumer(ArticleDetailsView view, ArticleSelection.ArticleRef translation, int kind) {
        this.view = view;
        this.translation = translation;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        view.listener.onTranslationStateChanged(new Resource.Error<>(error.getMessage(), true, false, false), view.article);
    }
}
