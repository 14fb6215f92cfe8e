/*
 * Row holder for the details list that attaches and detaches the header rows' observers on the
 * PublicationViewModel. bindServiceSelection observes the current publication. bindAutoDownload
 * wires the subscribe switch to the favorite and refreshing LiveData through one shared flag.
 * unbind picks the LiveData by view type and removes every observer the lifecycle owner has on
 * them.
 */
package app.localstore;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.evsanor.pdi.android.hc.R;
import app.listeners.SubscribeCheckedListener;
import app.payment.ServiceSelectionObserver;
import app.publications2.PublicationViewModel;

public final class PublicationDetailsHolder extends PublicationsAdapter.PublicationViewHolder {
    public PublicationDetailsHolder(View view) {
        super(view);
    }

    public void bindServiceSelection(@NonNull PublicationViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        viewModel.getCurrentPublication().observe(lifecycleOwner, new ServiceSelectionObserver(this, viewModel, 1));
    }

    public void bindAutoDownload(@NonNull PublicationViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        // This flag is shared between the checked-change listener and the favorite observer;
        // BindingObserver sets it to true only while it calls setChecked itself.
        Ref.BooleanRef isProgrammaticChange = new Ref.BooleanRef();
        SwitchCompat switchView = itemView.findViewById(R.id.order_cb_subscribe);
        View footerView = itemView.findViewById(R.id.order_cb_subscribe_progress);
        // The progress footer starts hidden; the refreshing observer shows it while a refresh
        // runs.
        footerView.setVisibility(View.GONE);

        switchView.setOnCheckedChangeListener(new SubscribeCheckedListener(isProgrammaticChange, viewModel, 1));
        viewModel.getFavorite().observe(lifecycleOwner, new BindingObserver(isProgrammaticChange, switchView, 0));
        viewModel.getRefreshing().observe(lifecycleOwner, new AutoDownloadObserver(switchView, this, footerView));
    }

    public boolean unbind(@NonNull PublicationViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        boolean unbound = false;
        // 14: auto-download header, 15: service selection header
        if (getItemViewType() == 14) {
            viewModel.getFavorite().removeObservers(lifecycleOwner);
            viewModel.getRefreshing().removeObservers(lifecycleOwner);
            unbound = true;
        } else if (getItemViewType() == 15) {
            viewModel.getCurrentPublication().removeObservers(lifecycleOwner);
            unbound = true;
        }
        return unbound;
    }
}
