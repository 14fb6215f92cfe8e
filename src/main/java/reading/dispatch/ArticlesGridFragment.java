package reading.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.account.ArticleActionListener;
import app.article.ListMode;
import app.device.DeviceUtils;
import app.feed.BookmarkProvider;
import app.issue.Article;
import app.items.ProgressItem;
import app.model.Resource;
import datasource.HomeDataSource;
import galvevex.home.BaseFragment;
import grid.GridViewModel;

/**
 * The "collections" page: the articles of the bookmark collection picked in the collection picker
 * (SELECTED_COLLECTION, of the profile SELECTED_COLLECTION_PROFILE_ID) as a grid. Once the profile
 * id is loaded, branch 0 of DispatchingObserver makes the provider and the adapter and sets up the list.
 * A tapped article opens, read through the collection's provider.
 */
public class ArticlesGridFragment extends BaseFragment implements ArticleActionListener {
    public static final Companion companion = new Companion();
    public final boolean isTablet = DeviceUtils.isTablet();
    public GridViewModel viewModel;
    public BookmarkProvider provider;
    public ArticlesGridAdapter adapter;
    public LoadingStatusView statusView;
    public RecyclerView recycler;
    public Toolbar toolbar;

    public static final class Companion {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GridViewModel.class);
        viewModel.collection = (Collection) requireArguments().getSerializable("SELECTED_COLLECTION");
        viewModel.profileId.setValue(new Resource.Loaded<>(requireArguments().getString("SELECTED_COLLECTION_PROFILE_ID"), false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles_grid, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        statusView = view.findViewById(R.id.articles_grid_status);
        recycler = view.findViewById(R.id.articles_grid_recycler);
        toolbar.setTitle(viewModel.collection.name);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.profileId.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 0));
    }

    @Override
    public void onArticleOpened(Article article) {
        pageController.openArticle(getRouterFragment(), article, provider);
    }

    /** The grid's rows: the provider's articles, in the bookmarks mode. */
    public static class ArticlesGridAdapter extends HomeDataSource {
        public final boolean isTablet;
        public final Context context;
        public final ArticlesGridFragment fragment;

        public ArticlesGridAdapter(boolean isTablet, Context context, ArticlesGridFragment fragment, BookmarkProvider provider) {
            super(provider, new java.util.ArrayList<>(), fragment, null, null, ListMode.Bookmarks, true, null, null, new ProgressItem());
            this.isTablet = isTablet;
            this.context = context;
            this.fragment = fragment;
        }
    }

    /** Hides the toolbar while the list scrolls down and shows it again when it scrolls up. */
    public static class ToolbarScrollListener extends RecyclerView.OnScrollListener {
        public final Toolbar toolbar;

        public ToolbarScrollListener(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                toolbar.setVisibility(View.GONE);
            } else if (dy < 0) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }
}
