package app.article;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import kotlin.jvm.functions.Function0;

/**
 * Holds an article screen's view through a provider, which gives null once the view is gone.
 */
public final class ArticleHolder {
    public final Function0<ArticleDetailsView> viewProvider;

    public ArticleHolder(Function0<ArticleDetailsView> viewProvider) {
        this.viewProvider = viewProvider;
    }
}
