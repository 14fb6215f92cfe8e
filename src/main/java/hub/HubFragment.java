package hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import java.util.ArrayList;
import java.util.List;

import app.hub.HubViewModel;
import app.observers.ObserverDispatcher2;
import data.HubData;

/**
 * The hub base: a page whose list's adapter the hub's content fills (ObserverDispatcher2 kind 3),
 * with its pull-to-refresh and loading status. The home screens build their own views and view
 * model on it; as a page of its own its list shows the hub's newspapers, refreshed by a pull.
 */
public class HubFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public LoadingStatusView loadingStatusView;
    public HubViewModel viewModel;

    /** The adapter of the page's list (R.id.recycler_view), which the hub's content fills. */
    public HubAdapter getAdapter() {
        RecyclerView list = getView() == null ? null : getView().findViewById(R.id.recycler_view);
        return list == null ? null : (HubAdapter) list.getAdapter();
    }

    /** Creates the page's hub view model (or takes the one it has). */
    public void createViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new HubViewModel(new app.model.ResourceManager(requireContext().getApplicationContext())));
            }
        }).get(HubViewModel.class);
    }

    /** The list under the loading status, in the pull-to-refresh layout. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new NewspapersAdapter());
        loadingStatusView = new LoadingStatusView(requireContext(), null);
        FrameLayout frame = new FrameLayout(requireContext());
        frame.addView(list);
        frame.addView(loadingStatusView);
        swipeRefreshLayout = new SwipeRefreshLayout(requireContext());
        swipeRefreshLayout.addView(frame);
        return swipeRefreshLayout;
    }

    /** The hub view model's content fills the list; a pull loads it again. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        createViewModel();
        viewModel.hubLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this, 3));
        swipeRefreshLayout.setOnRefreshListener(viewModel::refresh);
        viewModel.refresh();
    }

    /**
     * What the hub's content goes into: the content it is copied to, and the rows built from it;
     * in single-item mode the content is the one row at itemPosition.
     */
    public interface HubAdapter {
        HubData getContent();

        boolean getSingleItemMode();

        int getItemPosition();

        List<?> getItems();

        void buildItems();

        void notifyItemChanged(int position);

        void notifyDataSetChanged();
    }

    /** The page's rows: one a newspaper (its title), interest and section. */
    public static final class NewspapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HubAdapter {
        public final HubData content = new HubData();
        public final List<Object> items = new ArrayList<>();

        @Override
        public HubData getContent() {
            return content;
        }

        @Override
        public boolean getSingleItemMode() {
            return false;
        }

        @Override
        public int getItemPosition() {
            return 0;
        }

        @Override
        public List<?> getItems() {
            return items;
        }

        @Override
        public void buildItems() {
            for (HubItem.Newspaper item : content.newspapers) {
                items.add(item.newspaper.title);
            }
            items.addAll(content.interests);
            items.addAll(content.sections);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }
    }
}
