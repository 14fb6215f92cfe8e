/*
 * Runs with the results view as its argument. It first tears down any earlier wiring, then sets up
 * the grid adapter, the scroll listener and the view-model hookups for the given lifecycle owner.
 * A matching teardown is stored in the view's onClear slot so the next attach or clear can undo
 * it. Finally it restores the saved scroll state for the view's stateKey.
 */
package app.publications;

import android.graphics.Point;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.localstore.SearchResultsPublicationsAdapter;
import app.publications2.SearchViewModel2;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;
import java.util.LinkedHashMap;

public final class ResultsAttachAction extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public final SearchResultsPublicationsView resultsView;
    public final androidx.lifecycle.LifecycleOwner getLifecycleOwner;
    public final SearchViewModel2 getModel;

    public ResultsAttachAction(SearchResultsPublicationsView view, androidx.lifecycle.LifecycleOwner owner, SearchViewModel2 model) {
        super(1);
        this.resultsView = view;
        this.getLifecycleOwner = owner;
        this.getModel = model;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) p1, "it");
        // The previous onClear is run and cleared first, so a repeated attach does not stack
        // scroll listeners or observers.
        kotlin.jvm.functions.Function0<kotlin.Unit> clearLiss = this.resultsView.getOnClear();
        if (clearLiss != null) {
            clearLiss.invoke();
        }

        Parcelable savedState = null;
        this.resultsView.setOnClear(null);
        SearchResultsPublicationsView listView = this.resultsView;
        androidx.lifecycle.LifecycleOwner owner = this.getLifecycleOwner;
        SearchViewModel2 model = this.getModel;
        int columns = listView.getResources().getInteger(R.integer.publications_column_count);
        int width = listView.getMeasuredWidth();
        View itemsRecycler = listView.itemsRecycler;
        if (itemsRecycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }
        int cellWidth = width - itemsRecycler.getPaddingLeft();
        itemsRecycler = listView.itemsRecycler;
        if (itemsRecycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }
        // Cell width is the measured width minus both paddings and one spacing per column, split
        // evenly with integer division. For width 1080, paddings 24 and 24, spacing 16 and 3
        // columns: (1080 - 24 - 24 - 16 * 3) / 3 = 328.
        cellWidth = (cellWidth - itemsRecycler.getPaddingRight() - listView.cellSpacing * columns) / columns;
        // Height keeps a fixed 1.29 ratio to the width, truncated. 328 * 1.29 = 423.12 gives 423.
        int height = (int) (cellWidth * 1.29F);
        RecyclerView recycler = listView.itemsRecycler;
        if (recycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }
        // The cell size comes from the width measured at this moment and is fixed into the new
        // adapter.
        recycler.setAdapter(new SearchResultsPublicationsAdapter(new Point(cellWidth, height), listView.disposables, model));
        recycler = listView.itemsRecycler;
        if (recycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }
        // Kept in a separate local so the onClear lambda captures the recycler the listener was
        // added to, even though recycler is reassigned below.
        RecyclerView scrolledRecycler = recycler;
        RecyclerView.OnScrollListener scrollListener = new RecyclerScrollListener(model);
        recycler.addOnScrollListener(scrollListener);
        model.articlesQuery.f(owner, listView);
        model.publicationsSearchStatus.observe(owner, listView.publicationsLoader);
        kotlin.jvm.functions.Function0<kotlin.Unit> detachAction = new ResultsDetachAction(listView, model);
        // The teardown removes the scroll listener first, then runs ResultsDetachAction for the
        // view-model side.
        listView.setOnClear(() -> {
            scrolledRecycler.removeOnScrollListener(scrollListener);
            detachAction.invoke();
            return kotlin.Unit.INSTANCE;
        });
        recycler = listView.itemsRecycler;
        if (recycler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemsRecycler");
            throw null;
        }

        // State restoration is skipped entirely when the recycler has no layout manager.
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        if (layoutManager != null) {
            // State comes from the view model's articleSearchCache, keyed by stateKey. A missing
            // view model, cache or entry leaves savedState null, and that null is still passed to
            // the layout manager.
            SearchViewModel2 stateHolder = listView.stateHolderRef.get();
            if (stateHolder != null) {
                LinkedHashMap savedStates = stateHolder.articleSearchCache;
                if (savedStates != null) {
                    savedState = (Parcelable) savedStates.get(listView.stateKey);
                }
            }

            layoutManager.onRestoreInstanceState(savedState);
        }

        return kotlin.Unit.INSTANCE;
    }
}
