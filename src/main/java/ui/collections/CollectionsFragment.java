package ui.collections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.catalog3.CollectionsApi;
import content.CollectionList;
import transitions.AccountAuthorizer;

/**
 * Picks one of the current account's collections; the choice opens the "collections" page and
 * closes this dialog.
 */
public final class CollectionsFragment extends DialogFragment {
    public final CollectionsAdapter adapter = new CollectionsAdapter();
    public final mn.a_2 disposables = new mn.a_2();
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    /** The list and its status view while the page has a view; null otherwise. */
    public RecyclerView recyclerView;
    /** The list's header, with the title of the publication the collections come from. */
    public View headerView;
    public com.evsanor.pressreader.android.view.LoadingStatusView loadingStatusView;
    /** The collections state that the retry button reloads. */
    public viewmodels.CollectionsViewModel viewModel;

    /** The context the header's preview is drawn in. */
    public android.content.Context getPreviewContext() {
        return requireContext();
    }

    public viewmodels.CollectionsViewModel getViewModel() {
        return viewModel;
    }

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collections_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        RecyclerView recycler = view.findViewById(R.id.collections_list);
        recyclerView = recycler;
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new ToolbarScrollListener(toolbar));
        adapter.listener = new CollectionSelectionHandler(this);
        Service service = android.support.v4.media.b_2.c();
        disposables.b(CollectionsApi.getCollections(service).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).C(json -> {
            CollectionList collections = new CollectionList(json.getAsJsonArray().size());
            collections.profileId = service.userInfo.userId;
            for (JsonElement item : json.getAsJsonArray()) {
                collections.add(new Gson().fromJson(item, Collection.class));
            }
            adapter.collections = collections;
            adapter.notifyDataSetChanged();
        }, logging.Log2::error));
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }

    public RouterFragment getRouterFragment() {
        return AccountAuthorizer.findRouterFragment(getActivity());
    }
}
