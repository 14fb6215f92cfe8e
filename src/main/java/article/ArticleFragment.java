package article;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.y_2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import app.article.ContextMenuPopup;
import app.article.ListMode;
import app.articles.ArticleLink;
import app.catalog3.ArticleApi;
import app.core.AppComponent2;
import app.core.ServiceLocator;
import app.feed.AccessProvider;
import app.issue.Article;
import app.model.Resource;
import app.popup.MenuOptions;
import app.presenter.StringListUtils;
import events.ArticleSelection;
import mn.a_2;
import reader.ArticleReaderController;
import reading.article.ArticleEvent;
import reading.article.ArticleState;
import reading.article.ArticleViewModel;
import reading.article.ArticleViewModelFactory;
import transitions.AccountAuthorizer;

/**
 * The article page (the "article" page, opened with its id under "issue_article_id"): a pager of ArticleDetailsViews,
 * each one loading its article by id, whose listener's host this is. Opened from a list with its loader (the home
 * feed's access provider, the search's articles loader), the pager goes through the list's articles and their related
 * stories, as the ArticleViewModel keeps them, and the view model loads more near their end. When the reader hosts it,
 * the controller opens the article in the reader. Its article menu (ContextMenuPopup) has this page as its presenter.
 */
public class ArticleFragment extends Fragment implements y_2, ArticleDetailsView.ArticleDetailsListener, StringListUtils {
    public ArticleReaderController controller;
    public ArticleViewModel viewModel;
    /** The page shown now. */
    public ArticleDetailsView detailsView;
    public ViewPager pager;
    public final SparseArray<ArticleDetailsView> pages = new SparseArray<>();
    /** The article menu shown last. */
    public ContextMenuPopup popup;
    public final a_2 disposables = new a_2();
    /** Each page's article load, by position. */
    private final SparseArray<a_2> pageLoads = new SparseArray<>();

    public ArticleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent2 graph = ServiceLocator.getInstance().graph;
        ArticleViewModelFactory factory = new ArticleViewModelFactory(graph.appConfigurationProvider, graph.serviceLookupProvider,
                graph.analyticsServiceProvider, graph.adsProvider);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) factory.get();
            }
        }).get(ArticleViewModel.class);
        // The list that the opener handed over goes to the view model as the article's selection in it.
        AccountAuthorizer navigator = pageController();
        Object loader = navigator.articleAccessProvider != null ? navigator.articleAccessProvider : navigator.articlesLoader;
        navigator.articleAccessProvider = null;
        navigator.articlesLoader = null;
        if (!viewModel.initialized && loader instanceof AccessProvider) {
            AccessProvider provider = (AccessProvider) loader;
            // The view model's list is taken now, while the opener's list still holds what it showed.
            viewModel.provider = provider;
            viewModel.getLoadedArticles();
            for (Article article : provider.getLoadedArticles()) {
                if (article.getId().equals(articleId())) {
                    // The selection as the view model takes it from the event bus, handed over at once.
                    new app.registration.ErrorConsumer(viewModel, 15).accept(new ArticleSelection(provider, article, android.support.v4.media.b_2.c()));
                    return;
                }
            }
        }
    }

    private String articleId() {
        return requireArguments().getString("issue_article_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(requireContext());
        // The page covers what lies beneath it (in the reader, the issue's page).
        pager.setBackgroundResource(com.evsanor.pdi.android.hc.R.color.white);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                detailsView = pages.get(position);
                viewModel.onEvent(new ArticleEvent.PageChanged(position));
            }
        });
        // The pager's articles are known once the view model has the selection; an article opened alone is one page.
        viewModel.positionLiveData.observe(getViewLifecycleOwner(), state -> {
            if (pager.getAdapter() == null) {
                pager.setAdapter(new Pages());
                pager.setCurrentItem(((ArticleState.PositionChange) state).position, false);
            }
        });
        if (!viewModel.initialized) {
            pager.setAdapter(new Pages());
        }
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.d();
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).release();
        }
        pages.clear();
        for (int i = 0; i < pageLoads.size(); i++) {
            pageLoads.valueAt(i).d();
        }
        pageLoads.clear();
    }

    /** One ArticleDetailsView an article: the view model's articles, or the opened article alone. */
    public final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return viewModel.initialized ? viewModel.getLoadedArticles().size() : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ArticleDetailsView page = new ArticleDetailsView(requireContext(), null, null, container, ArticleFragment.this);
            page.setListener(ArticleFragment.this);
            Service service = android.support.v4.media.b_2.c();
            String id = viewModel.initialized ? viewModel.getLoadedArticles().get(position).getId() : articleId();
            // The article's images are addressed on the image server that the service's configuration names.
            a_2 load = new a_2();
            pageLoads.put(position, load);
            load.b(app.catalog3.ImageUrls.getUrlPattern(service).w(error -> "").o(url -> ArticleApi.loadArticle(service, id)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).C(article -> {
                // The article's first image is its header.
                page.bind(article, service, id, article.getImages().isEmpty() ? null : article.getImages().get(0), ListMode.TextView, null);
                // The header's styling follows the scroll under the page's toolbar.
                page.setupCoordinator(page.toolbarView);
            }, ot.a_2::a));
            // The details view sizes itself in a FrameLayout parent.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(requireContext());
            frame.addView(page);
            container.addView(frame);
            pages.put(position, page);
            if (position == pager.getCurrentItem()) {
                detailsView = page;
            }
            return frame;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.get(position).release();
            a_2 load = pageLoads.get(position);
            if (load != null) {
                load.d();
                pageLoads.remove(position);
            }
            container.removeView((View) object);
            pages.remove(position);
        }
    }

    /** The router that opened this page. */
    private RouterFragment router() {
        return (RouterFragment) getParentFragment();
    }

    private AccountAuthorizer pageController() {
        return ServiceLocator.getInstance().getNavigationController();
    }

    @Override
    public void showArticleMenu(Article article) {
        Service service = android.support.v4.media.b_2.c();
        popup = new ContextMenuPopup(requireContext(), ListMode.TextView, article.source, service, new MenuOptions(service));
        popup.setPresenter(this);
        popup.show(article, null, 0, 0, 0);
    }

    /** What the menu started (a sign-in, a comment's photo) answers to the menu. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (popup != null) {
            popup.onActivityResult(requestCode, resultCode, data);
        }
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

    /** The back arrow: the router's page before this one, or the activity's back (the reader's page under its router). */
    @Override
    public void close() {
        router().goBack();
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

    // The article menu's presenter.

    /** Page view: the reader opens the article's issue at the article's page. */
    @Override
    public void openPageView(Article article) {
        holder.IssueFetchTask task = ServiceLocator.getInstance().createIssueFetchTask(requireActivity());
        task.load(article.issue.getServerId(), android.support.v4.media.b_2.c());
        task.request.silent = true;
        task.openAfterLoad = true;
        if (article.page != null) {
            task.extras.putInt("issue_page", article.page.pageNumber);
        }
        task.start();
    }

    /** Text view: the article's own page. */
    @Override
    public void openTextView(Article article) {
        pageController().openArticle(router(), article);
    }

    /** Listen: the radio plays the article. */
    @Override
    public void listen(Article article) {
        ((transitions.MainActivity) requireActivity()).openRadio(new player.SingleArticlePlayer(article));
    }

    /** The article page's menu has no settings entry (its show leaves settings out). */
    @Override
    public void openSettings() {
    }

    /** The comments counted on the page load with it again. */
    @Override
    public void onCommentsUpdated(String articleId, String metadata) {
    }

    @Override
    public void onArticleClick(Article article) {
    }

    @Override
    public void onArticleDetails(Article article) {
    }

    @Override
    public void onTagSelected(String tagName, int position) {
    }

    @Override
    public void onLinkClicked(ArticleLink link) {
    }

    @Override
    public void onCommentsRequested(Article article) {
        openComments(article);
    }

    @Override
    public void onArticleMenu(Article article, View view) {
    }

    @Override
    public void onTextSelected(String first, String second) {
    }

    @Override
    public void onOpenArticle() {
    }
}
