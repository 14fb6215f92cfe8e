/*
 * Given a View, wires the books results view to the search view model. It first runs and drops any
 * earlier clear callback, then sizes the grid cells from the measured width and builds the
 * adapter. Next it attaches a scroll listener, observes the books and status LiveData, and
 * installs a new clear callback that undoes those registrations. Last, it restores the layout
 * manager's saved scroll state.
 */
package app.publications;

import android.graphics.Point;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.SearchResultsBooksView;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

import books.BooksRepository;
import adapters.BooksAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import yf.OpenBookHelper;
import app.publications2.SearchViewModel2;

public final class BooksLayoutSetup extends Lambda<Unit> implements Function1<View, Unit> {
    public final SearchResultsBooksView view;
    public final LifecycleOwner lifecycleOwner;
    public final SearchViewModel2 viewModel;

    public BooksLayoutSetup(final SearchResultsBooksView view, final LifecycleOwner lifecycleOwner, final SearchViewModel2 viewModel) {
        super(1);
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Running the previous clear callback first removes the observers and scroll listener from
        // an earlier call, so repeated calls do not stack registrations.
        Function0<Unit> onClear = this.view.getOnClear();
        if (onClear != null) {
            onClear.invoke();
        }
        this.view.setOnClear(null);

        SearchResultsBooksView booksView = this.view;
        // Each cell gets one column's share of the width left after the padding and the margins
        int columnCount = booksView.getResources()
                .getInteger(com.evsanor.pdi.android.hc.R.integer.publications_column_count);
        int width = booksView.getMeasuredWidth() - booksView.itemsRecycler.getPaddingLeft();
        // Example: width after left padding 980, right padding 20, cellSpacing 10 and 3 columns
        // gives (980 - 20 - 30) / 3 = 310; integer division drops any remainder.
        int itemWidth = (width - booksView.itemsRecycler.getPaddingRight() - booksView.cellSpacing * columnCount) / columnCount;
        // Height is 1.29 times the width, truncated to int, so a 310 px cell is 399 px tall.
        int itemHeight = (int) (itemWidth * 1.29F);
        Reference controllerRef = booksView.openBookHelperRef;
        // The adapter is replaced only when the helper reference exists and still holds an object;
        // otherwise the recycler keeps its current adapter. The repository is passed as null when
        // its reference is missing or cleared.
        if (controllerRef != null) {
            OpenBookHelper controller = (OpenBookHelper) controllerRef.get();
            if (controller != null) {
                Reference actionHandlerRef = booksView.booksRepositoryRef;
                booksView.itemsRecycler.setAdapter(new BooksAdapter(new Point(itemWidth, itemHeight), booksView,
                        booksView.displayMode, controller,
                        actionHandlerRef != null ? (BooksRepository) actionHandlerRef.get() : null));
            }
        }
        // Kept in a final local so the clear callback below removes this same listener instance.
        final BooksScrollListener scrollListener = new BooksScrollListener(viewModel);
        booksView.itemsRecycler.addOnScrollListener(scrollListener);
        viewModel.books.observe(lifecycleOwner, booksView);
        LiveData searchStatus = viewModel.booksStatus;
        searchStatus.observe(lifecycleOwner, booksView.interactions);
        final BooksClearAction clearAction = new BooksClearAction(booksView, viewModel);
        // The new clear callback removes the LiveData observers through BooksClearAction and also
        // removes the scroll listener, which BooksClearAction does not touch.
        booksView.setOnClear(() -> {
            clearAction.invoke();
            booksView.itemsRecycler.removeOnScrollListener(scrollListener);
            return Unit.INSTANCE;
        });
        // The saved state is looked up under viewStateKey in the view model's articleSearchCache.
        // When the model, the map or the entry is missing, null is passed instead.
        RecyclerView.LayoutManager layoutManager = booksView.itemsRecycler.getLayoutManager();
        if (layoutManager != null) {
            Parcelable state = null;
            SearchViewModel2 model = booksView.viewModelRef.get();
            if (model != null) {
                LinkedHashMap states = model.articleSearchCache;
                if (states != null) {
                    state = (Parcelable) states.get(booksView.viewStateKey);
                }
            }
            layoutManager.onRestoreInstanceState(state);
        }
        return Unit.INSTANCE;
    }
}
