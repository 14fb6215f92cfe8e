package settings;

import android.content.Context;
import android.widget.LinearLayout;

import com.evsanor.pressreader.android.core.Service;

/**
 * Settings of one service: its state and, for a signed-in service, its account.
 */
public class ServiceSettingsView extends LinearLayout {
    public Service service;
    public Service accountService;
    public boolean accountShown;

    public ServiceSettingsView(Context context) {
        super(context);
    }

    /** Shows the state of the current service. */
    public void updateView() {
        setEnabled(service != null && service.isActive());
    }

    public void showAccount(boolean show, Service service) {
        this.accountShown = show;
        this.accountService = service;
    }
}
