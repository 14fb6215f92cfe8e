package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.collections.CollectionsAdapter;

/**
 * Picks a collection: the signed-in user's own, or those of the user whose id is the search text.
 */
public class CollectionsDialog extends ResizableDialog {
    public final Service service;
    public final String searchText;
    public Collection selectedCollection;
    public final CollectionsAdapter adapter = new CollectionsAdapter(new ArrayList<>(), new HashSet<>());
    public final mn.a_2 disposables = new mn.a_2();
    public RecyclerView list;

    public CollectionsDialog(Context context, Service service, String searchText, Collection selectedCollection) {
        super(context);
        this.service = service;
        this.searchText = searchText;
        this.selectedCollection = selectedCollection;
        setOnDismissListener(dialog -> disposables.d());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        setContentView(list);
        String path = TextUtils.isEmpty(searchText) ? "collections/" : String.format("users/%s/collections/", searchText);
        // The own list comes as {"items": [...]} (as CollectionsApi.getCollections reads it);
        // another user's as a bare array.
        boolean own = TextUtils.isEmpty(searchText);
        disposables.b(new RestRequest(service, path).get().t(json -> parse(own ? json.getAsJsonObject().get("items") : json)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(new ResultConsumer(this, 0), error -> dismiss()));
        resize();
    }

    private List<Collection> parse(JsonElement json) {
        List<Collection> collections = new ArrayList<>();
        for (JsonElement item : json.getAsJsonArray()) {
            collections.add(new Gson().fromJson(item, Collection.class));
        }
        return collections;
    }

    /** The collections to list, with the selected one ticked. */
    public List<Collection> toItems(List list) {
        CollectionFilter filter = new CollectionFilter(this, list);
        adapter.selected.clear();
        adapter.selected.addAll(filter.selected());
        return filter.items;
    }

    public void showContent() {
        list.setAdapter(adapter);
    }
}
