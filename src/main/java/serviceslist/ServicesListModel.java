package serviceslist;

import java.util.List;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;

/** The list of the account's services that the services screen shows. */
public final class ServicesListModel {
    public final androidx.lifecycle.g0_2<List<Service>> services = new androidx.lifecycle.g0_2<>();

    public void reload() {
        services.l(ServiceLocator.getInstance().getServiceManager().getServices());
    }
}
