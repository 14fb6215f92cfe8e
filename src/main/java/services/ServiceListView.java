package services;

import android.content.Context;
import android.widget.LinearLayout;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the user's services, filled as active services are announced.
 */
public class ServiceListView extends LinearLayout {
    public final List<Service> services = new ArrayList<>();

    public ServiceListView(Context context) {
        super(context);
    }

    public void addService(Service service) {
        services.add(service);
    }
}
