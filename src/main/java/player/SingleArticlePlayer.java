/*
 * Plays exactly one article. The constructor wraps the given Article as a RadioArticle and pushes
 * a NoOpListener into eventSubject. refresh re-sends that article with a Refresh event, and every
 * navigation and section method does nothing.
 */
package player;

import app.issue.Article;

import app.core.ServiceLocator;

import java.util.List;
import java.util.Locale;

import ni.ArticleEvent;
import ni.Refresh;

import pi.RadioArticle;
import pi.RadioSection;

import pj.ReadingContext;

public final class SingleArticlePlayer extends BasePlayer {
    public final RadioArticle article;

    public SingleArticlePlayer(Article article) {
        // The wrapping language comes from the value read from ReadingContext.subject(), and is
        // null when that value is null.
        ReadingContext context = (ReadingContext) ReadingContext.subject().s();
        this.article =
                new RadioArticle(context != null ? context.language : null, article);
        eventSubject.c(new NoOpListener());
    }

    @Override
    public void next() {
    }

    @Override
    public void previous() {
    }

    @Override
    public void refresh() {
        dispatchEvent(new ArticleEvent(article,
                Refresh.INSTANCE));
    }

    @Override
    public void nextSection() {
    }

    @Override
    public void previousSection() {
    }

    @Override
    public void setSection(int section) {
    }

    @Override
    public void nextArticle() {
    }

    @Override
    public void saveState() {
    }

    @Override
    public boolean isAvailable() {
        return ServiceLocator.getInstance().getConfiguration().radio.enabled;
    }

    @Override
    public int getArticleIndex() {
        // With a single article, the article and section indices are always 0.
        return 0;
    }

    @Override
    public int getSectionIndex() {
        return 0;
    }

    @Override
    public String getLanguage() {
        // Reads the wrapped article's own language, not the context language used in the
        // constructor. It falls back to Locale.ENGLISH's language code when the article or its
        // language is null.
        Article article = this.article.article;
        String string = article != null ? article.language : null;
        return string == null ? Locale.ENGLISH.getLanguage() : string;
    }

    @Override
    public List<RadioArticle> getArticles(int i) {
        return null;
    }

    @Override
    public List<RadioSection> getSections() {
        return null;
    }
}
