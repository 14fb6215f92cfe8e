/*
 * Shared base for the radio players. It holds the subjects and disposables the players publish
 * through, and every subclass move goes through dispatchEvent. Subclasses supply navigation,
 * section access and state saving; pause and start map onto saveState and refresh.
 */
package player;

import app.radio.DisplayFilter;

import android.graphics.Bitmap;


import app.stats.StatsStore;

import app.core.ServiceLocator;

import java.util.List;

import jn.u_2;

import ni.ArticleEvent;

import pi.PlayerState;
import pi.RadioArticle;
import pi.RadioSection;

import rn.g_2;

import app.errors.ErrorConsumer;

import xn.n_2;

public abstract class BasePlayer {

    /**
     * Starts as DisplayFilter.ALL. ArticleListPlayer.advance(false) tests the current article
     * against it.
     */
    public DisplayFilter defaultDisplay = DisplayFilter.ALL;
    public ho.a_2<PlayerState> eventSubject = new ho.a_2<>();
    public ho.a_2<ArticleEvent> articleSubject =
            new ho.a_2<>();
    public ho.a_2<Bitmap> imageSubject = new ho.a_2<>();
    public mn.CompositeDisposable disposables =
            new mn.CompositeDisposable();
    public StatsStore analytics =
            ServiceLocator.getInstance().analyticsProvider.get();

    /**
     * Image work for the event's article is built from ArticleImageCallable with go.Schedulers.c
     * and AndroidSchedulers.mainThread(), with PlayerCallback(this, 4) and ErrorConsumer as
     * handlers. The event goes to articleSubject only after this is set up.
     */
    public final void dispatchEvent(ArticleEvent event) {
        RadioArticle article = event.article;
        mn.CompositeDisposable compositeDisposable =
                this.disposables;
        u_2 imageSingle =
                new n_2<>(new qe.ArticleImageCallable(this, article, 2))
                        .E(go.Schedulers.c)
                        .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        e0.PlayerCallback consumer = new e0.PlayerCallback(this, 4);
        ErrorConsumer
                errorHandler = ErrorConsumer.INSTANCE;
        g_2 disposable =
                new g_2<>(consumer, errorHandler);

        imageSingle.d(disposable);
        compositeDisposable.b(disposable);

        articleSubject.c(event);
    }

    public abstract int getArticleIndex();

    public abstract int getSectionIndex();

    public abstract String getLanguage();

    public abstract List<RadioArticle> getArticles(int sectionNumber);

    public abstract List<RadioSection> getSections();

    public abstract void setSection(int sectionIndex);

    public abstract void saveState();

    public abstract boolean isAvailable();

    public abstract void refresh();

    public abstract void next();

    public abstract void previous();

    public abstract void nextSection();

    public abstract void previousSection();

    public abstract void nextArticle();

    /** Playback paused: the player keeps its place. */
    public void pause() {
        saveState();
    }

    /** Playback goes on from where it was. */
    public void start() {
        // Restarting re-sends the current article through refresh, so a subclass whose refresh
        // reads its list needs that list loaded.
        refresh();
    }
}
