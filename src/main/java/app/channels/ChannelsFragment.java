package app.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Newspaper;
import app.model.Resource;
import app.model.ResourceManager;
import app.zensavel.ZensaVelAdapter;
import channellist.ChannelListItem;

/**
 * The channel picker ("channels"): the followed sources, then the others. The picked source's cid
 * goes back to the opener as the "channels" result, and the picker closes.
 */
public final class ChannelsFragment extends DialogFragment implements ZensaVelAdapter.ItemClickListener {
    public final ZensaVelAdapter adapter = new ZensaVelAdapter();
    public ChannelsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.channels_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        RecyclerView recycler = view.findViewById(R.id.channels_list);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler.setAdapter(adapter);
        adapter.listener = this;
        viewModel = new ChannelsViewModel(new ResourceManager(requireContext()));
        viewModel.state.f(getViewLifecycleOwner(), this::show);
        viewModel.loadChannels();
    }

    /** The rows of a loaded list; any other state shows none. */
    public void show(Resource<List<ChannelListItem<?>>> state) {
        List<OemChannelItem> rows = new ArrayList<>();
        if (state instanceof Resource.Loaded) {
            for (ChannelListItem<?> item : state.getData()) {
                rows.add(item instanceof ChannelListItem.Header ? new OemChannelItem.HeaderItem((String) item.value)
                        : new OemChannelItem.NewspaperItem((Newspaper) item.value));
            }
        }
        adapter.submitList(new ArrayList<Object>(rows));
    }

    @Override
    public void onItemClick(Newspaper newspaper) {
        Bundle result = new Bundle();
        result.putString("cid", newspaper.cid);
        getParentFragmentManager().setFragmentResult("channels", result);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        viewModel.onCleared();
        super.onDestroyView();
    }
}
