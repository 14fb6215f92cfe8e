package article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y_2;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import app.article.ContextMenuPopup;
import app.article.ListMode;
import app.catalog3.ArticleApi;
import app.issue.Article;
import app.model.Resource;
import app.popup.MenuOptions;
import mn.a_2;
import reader.ArticleReaderController;
import reading.article.ArticleViewModel;
import transitions.AccountAuthorizer;

/**
 * One article's page (the "article" page, opened with its id under "issue_article_id"): loads the article and shows
 * it in an ArticleDetailsView, which is its listener's host. When the reader hosts it, the controller opens the
 * article in the reader. A related story's menu is the article context menu.
 */
public class ArticleFragment extends Fragment implements y_2, ArticleDetailsView.ArticleDetailsListener {
    public ArticleReaderController controller;
    public ArticleViewModel viewModel;
    public ArticleDetailsView detailsView;
    public final a_2 disposables = new a_2();

    public ArticleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailsView = new ArticleDetailsView(requireContext(), null, null, container, this);
        detailsView.setListener(this);
        Service service = android.support.v4.media.b_2.c();
        String articleId = requireArguments().getString("issue_article_id");
        disposables.b(ArticleApi.loadArticle(service, articleId).u(ln.a_2.a())
                .C(article -> detailsView.bind(article, service, articleId, null, ListMode.TextView, null), ot.a_2::a));
        return detailsView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.d();
        detailsView.release();
    }

    /** The router that opened this page. */
    private RouterFragment router() {
        return (RouterFragment) getParentFragment();
    }

    private AccountAuthorizer pageController() {
        return app.core.ServiceLocator.getInstance().getNavigationController();
    }

    @Override
    public void showArticleMenu(Article article) {
        // Page view, text view and listening go to the reader's presenter, which this page doesn't have.
        Service service = android.support.v4.media.b_2.c();
        MenuOptions options = new MenuOptions(service);
        options.page = false;
        options.text = false;
        options.listen = false;
        new ContextMenuPopup(requireContext(), ListMode.TextView, article.source, service, options).show(article, null, 0, 0, 0);
    }

    @Override
    public void openSection(HomeFeedSection section) {
        pageController().openSection(router(), section);
    }

    @Override
    public void openComments(Article article) {
        router().showDialog(pageController().commentsProvider.createCommentsDialog(article, null, true), null, null);
    }

    @Override
    public void openMoreArticles(Article article) {
    }

    @Override
    public void shareArticle(Article article) {
        pageController().shareArticle(router(), article);
    }

    @Override
    public void onSignIn() {
        pageController().showLogin(router());
    }

    @Override
    public void onTranslationStateChanged(Resource<Boolean> state, Article article) {
        detailsView.setTranslationBadge(state);
    }

    @Override
    public void openArticle(Article article, int position, int offset, View view) {
        pageController().openArticle(router(), article);
    }

    @Override
    public void onContentLoaded() {
    }

    @Override
    public void close() {
        router().handleBack();
    }

    @Override
    public void onFontSizeChanged() {
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onOpenArticle(Article article) {
    }

    @Override
    public void onTranslateArticle(Article article) {
    }
}
