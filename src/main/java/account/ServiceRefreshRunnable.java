/*
 * Reloads the offline store for one Service and clears the whole store when the service manager
 * then has no current service. The second reload argument is true only for a non-anonymous
 * service. Both kinds do the same reload; the non-zero kind first sets the notification manager's
 * updating flag.
 */
package account;

import com.evsanor.pressreader.android.core.Service;
import app.core.ServiceLocator;
import ot.a_2;
import settings.ServicesFragment;

public final class ServiceRefreshRunnable implements nn.a_2 {
    public final int kind;
    public final Service service;

    @Override
    public final void run() {

        switch(kind) {

            case 0:
                final Service s = this.service;
                final DownloadActivity.Companion companion = DownloadActivity.Companion;
                try {
                    ServiceLocator.getInstance().getOfflineStore().reload(s, !s.anonymous);
                    if (ServiceLocator.getInstance().getServiceManager().getCurrentService() == null) {
                        ServiceLocator.getInstance().getOfflineStore().clear();
                    }
                    // Exceptions from reload or clear are passed to a_2.a.d and not rethrown, so
                    // run returns normally after a failed reload.
                    return;
                }
                catch (Exception exception) {
                    a_2.a_3 logger = a_2.a;
                    logger.d(exception);
                    return;
                }

            default:
                final Service service = this.service;

                final int tag = ServicesFragment.REQUEST_CODE;
                // Unlike kind 0, this call sits outside the try, so an exception here leaves run.
                ServiceLocator.getInstance().notificationManager.setUpdating(true);
                try {
                    ServiceLocator.getInstance().getOfflineStore().reload(service, !service.anonymous);
                    if (ServiceLocator.getInstance().getServiceManager().getCurrentService() == null) {
                        ServiceLocator.getInstance().getOfflineStore().clear();
                    }
                }
                catch (final Exception ex) {
                    final a_2.a_3 forest = a_2.a;
                    forest.d(ex);
                }

        }

    }

    public ServiceRefreshRunnable(Service service, int kind) {
        this.kind = kind;
        this.service = service;

    }


}
