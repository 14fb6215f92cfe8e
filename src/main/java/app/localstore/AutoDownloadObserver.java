/*
 * Reacts to the refreshing flag of the auto-download row. While a refresh runs, the switch label
 * is cleared and the footer progress view is shown; otherwise the label text comes back and the
 * footer is hidden.
 */
package app.localstore;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.evsanor.pdi.android.hc.R;

public final class AutoDownloadObserver implements Observer<Boolean> {
    public final SwitchCompat switchView;
    public final PublicationDetailsHolder holder;
    public final View footerView;

    public AutoDownloadObserver(SwitchCompat switchView, PublicationDetailsHolder holder, View footerView) {
        this.switchView = switchView;
        this.holder = holder;
        this.footerView = footerView;
    }

    @Override
    public void onChanged(Boolean refreshing) {
        // The label string is read again from the holder's item view context on every change.
        switchView.setText(refreshing ? null : holder.itemView.getContext().getString(R.string.auto_download_new_issues));
        footerView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
