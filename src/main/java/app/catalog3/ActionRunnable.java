/*
 * Runs one deferred refresh or reload action, chosen by the kind code stored with the target
 * object. run casts the target to the type that its kind expects, so the kind and the target must
 * match, or run throws ClassCastException. Kind 0 refreshes a library item's adapter, 1 starts a
 * load on the main view model, 2 reloads the offline store for a service, 3 reloads a home
 * controller, and 5 sets a publication's thumbnail address. Any other kind, 4 included, refreshes
 * an order-details fragment.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import app.publications2.PublicationViewModel;
import app.library.LibraryItem;
import app.home.HomeController;
import app.main.LoadAction;
import main.MainViewModel;
import orders.OrderDetailsFragment;
import app.core.ServiceLocator;

public final class ActionRunnable implements nn.a_2 {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LibraryItem libraryItem = (LibraryItem) this.target;
                // A null library item is allowed and does nothing, because casting null succeeds.
                if (libraryItem != null) {
                    libraryItem.adapter.refresh();
                    break;
                }
                break;
            case 1:
                Main main = (Main) this.target;
                // No load is started once the activity is finishing.
                if (!main.isFinishing()) {
                    MainViewModel viewModel = main.viewModel;
                    viewModel.execute(new LoadAction(viewModel));
                    break;
                }
                break;
            case 2:
                Service service = (Service) this.target;
                try {
                    // The second argument is the inverse of the service's offline flag.
                    ServiceLocator.getInstance().getOfflineStore().reload(service, !service.offline);
                    // If no current service remains after the reload, the offline store is also
                    // cleared.
                    if (ServiceLocator.getInstance().getServiceManager().getCurrentService() == null) {
                        ServiceLocator.getInstance().getOfflineStore().clear();
                        break;
                    }
                } catch (Exception e) {
                    // An exception from the reload or the clear goes to ot.a_2.a.d and is not
                    // rethrown, so run returns normally.
                    ot.a_2.a.d(e);
                    break;
                }
                break;
            case 3:
                HomeController controller = (HomeController) this.target;
                controller.reload();
                break;
            case 5:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.target;
                // If getServiceOrDefault returns null, thumbnailUrl is left unchanged.
                if (publicationViewModel.getServiceOrDefault() != null) {
                    // The value that f() takes from getThumbnailUrl's result is cast to String
                    // before it is stored.
                    Object thumbnailUrl = ImageUrls.getThumbnailUrl(publicationViewModel.getServiceOrDefault()).f();
                    publicationViewModel.thumbnailUrl = (String) thumbnailUrl;
                    break;
                }
                break;
            default:
                OrderDetailsFragment fragment = (OrderDetailsFragment) this.target;
                fragment.refresh();
                break;
        }
    }
}
