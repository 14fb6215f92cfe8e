/*
 * Relays banner clicks and close events from BannersAdapter to whatever listener BannersView holds
 * at the moment of the event, doing nothing when it holds none.
 */
package app.publications;

import app.publications.adapters.BannersAdapter;

import com.evsanor.pressreader.android.publications.view.BannersView;

public final class BannersViewListener implements BannersAdapter.Listener {
    public final BannersView view;

    public BannersViewListener(final BannersView bannersView) {
        this.view = bannersView;
    }

    @Override
    public final void onBannerClick(final String id, final String url) {
        // id must be non-null or this throws; url is forwarded unchecked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // Looked up per call rather than cached, so a listener set or replaced on the view later
        // is still reached.
        final BannersView.Listener listener = this.view.getListener();
        if (listener != null) {
            listener.onBannerClick(id, url);
        }
    }

    @Override
    public final void onClose() {
        final BannersView.Listener listener = this.view.getListener();
        if (listener != null) {
            listener.onClose();
        }
    }
}
