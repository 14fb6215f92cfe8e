package search;

import android.view.View;

import app.catalog3.SearchApi;
import logging.Log2;

/** Kind 1: the "clear history" row removes the search history and shows the list again without it. */
public final class ErrorConsumer implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ErrorConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchAdapter adapter = ((ClearHistoryItem) owner).adapter;
        adapter.disposables.b(SearchApi.removeHistory(4).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).u(() -> adapter.getFilter().filter(""), Log2::error));
    }
}
