/*
 * Handles two toolbar clicks for a HomeFragment. Kind 0 opens an EditServiceFragment for the
 * selected service through the router fragment, and does nothing when there is no selection or no
 * router. Any other kind opens the store in local-store mode, adding the server URL when the
 * selected service is local, unless the fragment is finishing.
 */
package account;

import android.os.Bundle;
import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import editing.EditServiceFragment;
import transitions.AccountAuthorizer;

import java.util.Objects;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment owner;

    public ToolbarClickListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                if (this.owner.selectedService != null) {
                    // The need_show_toolbar_in_modal flag is passed on as hideToolbar.
                    boolean isTablet = this.owner.getResources().getBoolean(R.bool.need_show_toolbar_in_modal);
                    AccountAuthorizer pageController = this.owner.getPageController();
                    RouterFragment routerFragment = this.owner.getRouterFragment();
                    Long l = this.owner.selectedService.id;
                    // pageController must be non-null, or this throws before the fragment is
                    // created.
                    Objects.requireNonNull(pageController);
                    EditServiceFragment editServiceFragment = new EditServiceFragment();
                    // The edit screen receives the service id under service_id and the toolbar
                    // flag under hideToolbar.
                    editServiceFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("service_id", l), new kotlin.Pair<>("hideToolbar", Boolean.valueOf(isTablet))));
                    // Without a router fragment the prepared fragment is discarded and nothing
                    // opens.
                    if (routerFragment != null) {
                        int i = RouterFragment.CLASS_INIT;
                        routerFragment.openFragment(editServiceFragment, null, RouterFragment.OpenMode.DEFAULT);
                        return;
                    }
                    return;
                }
                return;
            default:
                HomeFragment this$0 = this.owner;
                int i = HomeFragment.CLASS_INIT;
                // Nothing opens while the fragment is finishing.
                if (!this$0.isFinishing()) {
                    Service selectedService = this$0.selectedService;
                    Bundle bundle = new Bundle();
                    // toLocalStore is always set; SERVER_URL is added only for a local service.
                    bundle.putBoolean("toLocalStore", true);
                    if (selectedService != null && selectedService.isLocalService) {
                        bundle.putString("SERVER_URL", selectedService.serverUrl);
                    }
                    // The bundle goes to the page controller's openStore together with the dialog
                    // router and -1.
                    this$0.getPageController().openStore(this$0.getDialogRouter(), bundle, -1);
                    return;
                }
                return;
        }
    }
}
