package com.evsanor.pressreader.android.flow.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.article.ListMode;
import app.issue.Article;
import articles.ArticleFragment;
import flowstate.FlowRouterState;
import fragments.BaseFragment;
import textview.IssueTextFragment;

/** The reader's router over the pages: article text, smart flow and dialogs, with its state. */
public class FlowRouterFragment extends RouterFragment {
    public final FlowRouterState state = new FlowRouterState();

    public FlowViewModel getFlowViewModel() {
        return new androidx.lifecycle.ViewModelProvider(this).get(FlowViewModel.class);
    }

    public FlowRouterState getState() {
        return state;
    }

    public void registerFragmentCallbacks(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        addFragmentListener(callbacks);
    }

    public void setMode(ListMode mode, Object argument) {
        state.mode = mode;
        state.modeArgument = argument;
    }

    public List<Fragment> getFragments() {
        return getChildFragmentManager().getFragments();
    }

    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public BaseFragment getTopBaseFragment() {
        Fragment top = getTopFragment();
        return top instanceof BaseFragment ? (BaseFragment) top : null;
    }

    public Fragment getTopFragment() {
        return super.getTopBaseFragment();
    }

    public void close() {
        clearHistory();
    }

    public void clearStack() {
        clearHistory();
    }

    /** Whether the router is opened over the pages, taking the whole screen. */
    public boolean expanded;
    /** The article marked on the pages as the one being read. */
    public Article highlightedArticle;

    public boolean isExpanded() {
        return expanded;
    }

    public void highlightArticle(Article article) {
        this.highlightedArticle = article;
    }

    /** Opens the article in the view mode asked for; text is the flow's own mode. */
    public void openArticle(Article article, List<Article> articles, reading.ArticleViewMode viewMode) {
        openArticle(article, articles, (ListMode) null);
    }

    /** Opens the article as text; without an article the issue text is shown. */
    public void openArticle(Article article, List<Article> articles, ListMode mode) {
        if (mode != null)
            state.mode = mode;
        Fragment fragment;
        if (article == null) {
            fragment = new IssueTextFragment();
        } else {
            ArticleFragment articleFragment = new ArticleFragment();
            Bundle args = new Bundle();
            args.putString("issue_article_id", article.getId());
            articleFragment.setArguments(args);
            articleFragment.articleItem = new ArticleFragment.ArticleItem(article);
            articleFragment.articles = articles;
            fragment = articleFragment;
        }
        push(fragment);
    }

    public void showFragment(Fragment fragment, Bundle options, Object transition) {
        push(fragment);
    }

    /** The page is in place on return: the reader sets its toolbars by hasContent right after opening one. */
    @Override
    public void push(Fragment fragment) {
        super.push(fragment);
        getChildFragmentManager().executePendingTransactions();
    }
}
