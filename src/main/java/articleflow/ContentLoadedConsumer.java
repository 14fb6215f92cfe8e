package articleflow;

import app.issue.Article;

import io.reactivex.functions.Consumer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Shows the article text once loaded; with showTranslation the pending translation is asked for again. */
public final class ContentLoadedConsumer implements Consumer<Article> {
    public final ArticleDetailsView view;
    public final boolean showTranslation;

    public ContentLoadedConsumer(ArticleDetailsView view, boolean showTranslation) {
        this.view = view;
        this.showTranslation = showTranslation;
    }

    @Override
    public void accept(Article article) {
        view.contentRequested = false;
        view.article = article;
        view.originalArticle = article;
        view.bindContent();
        view.updateButtons();
        view.listener.onContentLoaded();
        if (showTranslation && view.translationRequest != null) {
            view.translate(view.translationRequest);
        }
    }
}
