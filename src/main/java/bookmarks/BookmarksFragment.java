package bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import java.util.ArrayList;
import java.util.List;

import actions.ArticleAction;
import app.account.HomeFeedListener;
import app.article.ListMode;
import app.feed.AccessProvider;
import app.feed.ReadLaterProviders;
import app.issue.Article;
import app.items.ProgressItem;
import app.model.Resource;
import app.pageset.ArticleSource2;
import app.status.ResourceUtils;
import datasource.HomeDataSource;
import items.ArticleItem;
import transitions.AccountAuthorizer;

/**
 * The "bookmarks" page: the signed-in reader's read-later collection (ReadLaterProviders) as a
 * list; the status view shows the load, and its retry button reloads them. A tapped article opens,
 * read through that collection's provider; the list's other callbacks do nothing here.
 */
public class BookmarksFragment extends Fragment implements HomeFeedListener {
    public BookmarksViewModel viewModel;
    public LoadingStatusView statusView;
    public RecyclerView list;

    public BookmarksViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        statusView = view.findViewById(R.id.bookmarks_status);
        statusView.button.setOnClickListener(new InAppMessageClickListener(this, 16));
        list = view.findViewById(R.id.bookmarks_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BookmarksViewModel.class);
        viewModel.state.observe(getViewLifecycleOwner(), resource -> {
            ResourceUtils.applyStatusWithEmptyMessage(resource, statusView, null, getString(R.string.bookmarks_empty));
            list.setAdapter(resource instanceof Resource.Loaded ? new BookmarksAdapter(viewModel.provider, this) : null);
        });
        if (viewModel.state.getValue() == null) {
            viewModel.reload();
        }
    }

    @Override
    public void onArticleOpened(Article article) {
        AccountAuthorizer.INSTANCE.openArticle(AccountAuthorizer.findRouterFragment(getActivity()), article, viewModel.provider);
    }

    @Override
    public void onArticleAction(Article article, ArticleAction articleAction) {
    }

    @Override
    public void onArticleDeleted(Article article) {
    }

    @Override
    public void onArticleMenu(Article article, View view) {
    }

    @Override
    public void onArticleSaved(Article article) {
    }

    @Override
    public void onArticleShared(Article article) {
    }

    @Override
    public void onArticleTagged(Article article, String str) {
    }

    @Override
    public void onLabelClick(ArticleSource2 articleSource2, View view) {
    }

    @Override
    public void onMoreClicked() {
    }

    @Override
    public void onNewspaperInfo(NewspaperInfo newspaperInfo) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSectionSelected(HomeFeedSection homeFeedSection) {
    }

    @Override
    public void setRefreshing(boolean z) {
    }

    /** Loads the read-later collection's articles; reload loads them anew, for the reader signed in now. */
    public static class BookmarksViewModel extends ViewModel {
        public AccessProvider provider;
        public final MutableLiveData<Resource<List<ArticleItem>>> state = new MutableLiveData<>();

        public void reload() {
            state.setValue(new Resource.Loading<>(null));
            AccessProvider provider = this.provider = ReadLaterProviders.INSTANCE.create();
            provider.load().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    items -> state.setValue(new Resource.Loaded<>(provider.getItems(), false)),
                    error -> state.setValue(new Resource.Error<>(error.getMessage(), true, null, false)));
        }
    }

    /** The rows of what the view model loaded, in the bookmarks mode. */
    public static class BookmarksAdapter extends HomeDataSource {
        public BookmarksAdapter(AccessProvider provider, HomeFeedListener listener) {
            super(provider, new ArrayList<>(), listener, null, null, ListMode.Bookmarks, false, null, null, new ProgressItem());
        }

        @Override
        public void loadMore() {
            items.addAll(load(provider.getItems(), provider.getFeedKey(), null));
        }
    }
}
