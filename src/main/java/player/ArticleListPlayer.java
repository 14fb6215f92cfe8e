/*
 * Plays a flat, growing list of radio articles supplied by an AccessProvider. The list in articles
 * is walked by index: next and nextArticle share advance, previous steps back, and each move goes
 * through BasePlayer.dispatchEvent with the matching event. Moving near the end builds a chain on
 * provider.loadMore(); moving near the start builds a chain on fetchItems when the provider is an
 * AbstractListProvider. Sections do not apply here.
 */
package player;

import app.issue.Article;

import app.feed.AbstractListProvider;
import app.feed.AccessProvider;

import app.core.ServiceLocator;

import hj.ArticleFeedItem;
import hj.ArticleItem;

import java.util.ArrayList;
import java.util.List;

import jn.u_2;

import lo.m_2;
import lo.p_2;

import ni.ArticleEvent;
import ni.NextArticle;
import ni.PreviousArticle;
import ni.Refresh;

import app.model.ProviderFunction;

import pi.RadioArticle;
import pi.RadioSection;

import app.account2.DispatchCallable;

import rn.g_2;

import wn.w_2;

import xn.n_2;
import xn.q;

public final class ArticleListPlayer extends BasePlayer {
    public final String issueId;
    public final AccessProvider provider;
    public final String language;
    /**
     * Flat play order. It starts empty, and refresh and advance(false) read articles.get(index),
     * so they need at least one entry.
     */
    public final ArrayList<RadioArticle> articles;
    /**
     * Position of the current article. advance only increments it below size-1 and previous only
     * decrements it above 0, so it stays within 0..size-1.
     */
    public int index;

    public ArticleListPlayer(String issueId, AccessProvider provider, String language) {
        this.issueId = issueId;
        this.provider = provider;
        this.language = language;
        articles = new ArrayList<>();

        // The load is built from DispatchCallable(this, 7) and ResultMapper, and its result goes
        // to PlayerConsumer(this, 5). The same observer is passed both to the source and to
        // disposables.
        mn.CompositeDisposable compositeDisposable = this.disposables;
        u_2 singleSource = new q<>(new n_2<>(new DispatchCallable(this, 7)), sc.ResultMapper.INSTANCE);
        g_2 observer = new g_2<>(new app.search.PlayerConsumer(this, 5), pn.a_2.e);
        singleSource.d(observer);
        compositeDisposable.b(observer);
    }

    public final void advance(boolean advanceSection) {
        // For nextArticle (advanceSection false), the player moves on only when the current
        // article matches defaultDisplay; next skips this check.
        if (!advanceSection && !defaultDisplay.matches(articles.get(index))) {
            return;
        }
        // On the last entry nothing moves. With an empty list size-1 is -1, so next returns here
        // at index 0.
        if (index >= articles.size() - 1) return;
        dispatchEvent(new ArticleEvent(articles.get(++index), NextArticle.INSTANCE));
        // Close to the end of the list, ask the provider for more items.
        if (index >= articles.size() - 2) {
            // Example: with 5 articles, moving from index 2 to 3 gives 3 >= 3, so the loadMore
            // chain is built with a_2(this, 10) and PlayerCallback(this, 3).
            mn.CompositeDisposable compositeDisposable = this.disposables;
            compositeDisposable.b(
                    new w_2<>(provider.loadMore(), new com.appboy.ui.inappmessage.a_2(this, 10))
                            .n(new e0.PlayerCallback(this, 3)));
        }
    }

    @Override
    public void next() {
        advance(true);
    }

    @Override
    public void nextArticle() {
        advance(false);
    }

    @Override
    public void previous() {
        // At the first entry there is nothing earlier, so no event is sent.
        if (index == 0) return;
        RadioArticle article = articles.get(--index);
        dispatchEvent(new ArticleEvent(article, PreviousArticle.INSTANCE));
        // This fires only within three of the start (index 0, 1 or 2) and only for an
        // AbstractListProvider. fetchItems is chained through ProviderFunction, ItemsFunction and
        // PlayerFunction, ending in ListConsumer. Other providers get no fetch.
        if (index <= 2 && provider instanceof AbstractListProvider) {
            mn.CompositeDisposable compositeDisposable = this.disposables;
            AbstractListProvider abstractListProvider =
                    (AbstractListProvider) provider;
            compositeDisposable.b(
                    new w_2<>(
                            new w_2<>(
                                    new w_2<>(abstractListProvider.fetchItems(),
                                            new ProviderFunction(abstractListProvider, 11)),
                                    new app.library.ItemsFunction(abstractListProvider, false, 1)),
                            new account.PlayerFunction(this, 7))
                            .n(new app.library2.ListConsumer(this, 6)));
        }
    }

    @Override
    public void refresh() {
        // Re-sends the current article with a Refresh event. BasePlayer.start calls this, so it
        // needs articles to be non-empty.
        dispatchEvent(new ArticleEvent(articles.get(index), Refresh.INSTANCE));
    }

    /**
     * A flat list has no sections, so the section methods do nothing and getSectionIndex reports
     * 0.
     */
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
    public void saveState() {
    }

    @Override
    public boolean isAvailable() {
        // Depends only on the radio configuration flag, with no check on the provider or on loaded
        // articles.
        return ServiceLocator.getInstance().getConfiguration().radio.enabled;
    }

    @Override
    public int getArticleIndex() {
        return index;
    }

    @Override
    public int getSectionIndex() {
        return 0;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public List<RadioArticle> getArticles(int i) {
        // Returns null for every section number, so callers need a null check.
        return null;
    }

    @Override
    public List<RadioSection> getSections() {
        return null;
    }

    /**
     * Only ArticleFeedItem entries are used. Each one's article comes first, followed by its
     * related articles in order. A null relatedArticles adds nothing. Every result is wrapped with
     * this player's language.
     */
    public final List<RadioArticle> buildArticles(List<? extends ArticleItem> articleItems) {
        List<ArticleFeedItem> contentItems =
                p_2.u1(articleItems, ArticleFeedItem.class);
        ArrayList<Article> articlesList = new ArrayList<>();
        for (ArticleFeedItem contentItem : contentItems) {
            Article article = contentItem.article;
            List<Article> group = ms.a_2.b0(new Article[]{article});
            if (article.relatedArticles != null) {
                group.addAll(article.relatedArticles);
            }
            lo.o_2.t1(articlesList, group);
        }

        // The m_2.p1 value only sets the initial capacity. The loop wraps each collected Article
        // in order, so positions match the flattened list.
        ArrayList<RadioArticle> radioArticles = new ArrayList<>(m_2.p1(articlesList, 10));
        for (Article item : articlesList) {
            radioArticles.add(new RadioArticle(language, item));
        }

        return lo.q.c2(radioArticles);
    }
}
