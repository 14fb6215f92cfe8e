package results;

import java.util.ArrayList;

import app.issue.Article;
import app.issue.ImageUrlBuilder;
import app.model.Resource;

import io.reactivex.functions.Consumer;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import translation.ArticleSelection;

/** Shows the translated article in place of the original and remembers that the translation worked. */
public final class TranslationResultConsumer implements Consumer<Article> {
    public final ArticleDetailsView view;
    public final ArticleSelection.ArticleRef translation;
    public final int kind;

    public TranslationResultConsumer(ArticleDetailsView view, ArticleSelection.ArticleRef translation, int kind) {
        this.view = view;
        this.translation = translation;
        this.kind = kind;
    }

    @Override
    public void accept(Article translated) {
        Resource<Boolean> state = new Resource.Success<>(true, false);
        view.articleCache.put(new ko.h_2<>(view.originalArticle.getId(), translation.languageIso), state);
        view.translationRequest = translation;
        view.imageList = (ArrayList<ImageUrlBuilder>) (view.article = translated).getImages();
        view.inlineImages = null;
        view.translationDisclaimer.setVisibility(0);
        view.bindHeader();
        view.bindContent();
        view.listener.onTranslationStateChanged(state, translated);
    }
}
