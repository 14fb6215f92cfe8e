/*
 * One LiveData observer class serves two bindings, chosen by kind. Kind 0 pushes a Boolean into an
 * auto-download switch, guarded by a shared flag. Any other kind binds a search Resource's status
 * to a search results view's loading status view. The meaning of first and second depends on kind,
 * so callers must pass matching objects or the casts in onChanged fail.
 */
package app.localstore;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.model.Resource;
import app.status.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BindingObserver implements Observer {
    // 0: auto-download switch state, otherwise: search results loading status
    public final int kind;
    /**
     * For kind 0 this is the shared Ref.BooleanRef flag; for other kinds it is the
     * SearchResultsPublicationsView.
     */
    public final Object first;
    /**
     * For kind 0 this is the SwitchCompat; for other kinds it is the Context that supplies the
     * searching text.
     */
    public final Object second;

    public BindingObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** @noinspection rawtypes*/
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef isProgrammaticChange = (Ref.BooleanRef) this.first;
                SwitchCompat switchView = (SwitchCompat) this.second;
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(isProgrammaticChange, "$isProgrammaticChange");
                // The flag is true only for the duration of setChecked. Anything sharing this
                // BooleanRef, such as a checked-change listener, sees true exactly while the
                // change comes from this observer.
                isProgrammaticChange.element = true;
                Intrinsics.checkNotNullExpressionValue(value, "value");
                switchView.setChecked(value);
                isProgrammaticChange.element = false;
                return;
            default:
                SearchResultsPublicationsView searchResultsView = (SearchResultsPublicationsView) this.first;
                Context context = (Context) this.second;
                Resource searchResult = (Resource) obj;
                Intrinsics.checkNotNullParameter(searchResultsView, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // A null result is ignored. A non-null result with an unset loadingStatusView
                // throws instead of binding.
                if (searchResult != null) {
                    LoadingStatusView loadingStatusView = searchResultsView.loadingStatusView;
                    if (loadingStatusView != null) {
                        ResourceUtils.bindStatus(searchResult, loadingStatusView, context.getResources().getString(R.string.searching));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingStatusView");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
