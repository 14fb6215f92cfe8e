package app.model;

import android.database.Cursor;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.ServiceLocator;
import app.serviceevents.ServiceEvent;
import bus.EventBus;
import storage.LocalDatabase;

/**
 * The services this app is signed in to, by name, as stored in the services table. The current
 * service is the default one, or else the first.
 */
public class ServiceLookup {

    public interface ServiceListener {
        void onServiceAdded(Service service);
    }

    public final LinkedHashMap<String, Service> services = new LinkedHashMap<>();
    public ServiceListener serviceListener = service -> EventBus.instance.post(new ServiceEvent(service));
    public Object pendingAction;

    public void refresh() {
        // Whether the backend has answered for a service (valid), and the REST root it reloaded
        // after storing it, are known only in memory; they outlive reading the stored services again.
        java.util.Map<String, Service> previous = new java.util.HashMap<>(services);
        services.clear();
        try (Cursor cursor = ServiceLocator.getInstance().databaseHelper.getDatabase().query("services",
                new String[]{"ROWID", "name", "display_name", "client_name", "url", "application_url", "user_name",
                        "activation_number", "activation_type", "activation_id", "online_view_url", "logon_name",
                        "full_name", "photo_url", "account_number"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Service service = new Service();
                service.id = cursor.getLong(0);
                service.rowId = service.id;
                service.name = cursor.getString(1);
                service.displayName = cursor.getString(2);
                service.clientName = cursor.getString(3);
                service.url = cursor.getString(4);
                service.applicationUrl = cursor.getString(5);
                service.userName = cursor.getString(6);
                service.activationNumber = cursor.getString(7);
                service.accountType = cursor.getInt(8) == 1 ? Service.AccountType.RegisteredUser : Service.AccountType.DeviceAccount;
                service.activationId = cursor.getString(9);
                service.onlineViewUrl = cursor.getString(10);
                service.logonName = cursor.getString(11);
                service.fullName = cursor.getString(12);
                service.photoUrl = cursor.getString(13);
                service.accountNumber = cursor.getLong(14);
                Service known = previous.get(service.name);
                service.valid = known != null && known.valid;
                service.isDefault = known != null && known.isDefault;
                if (service.onlineViewUrl == null && known != null) {
                    service.onlineViewUrl = known.onlineViewUrl;
                }
                services.put(service.name, service);
            }
        }
    }

    public Service findById(String id) {
        for (Service service : services.values()) {
            if (String.valueOf(service.id).equals(id)) {
                return service;
            }
        }
        return null;
    }

    public void removeService(String name, boolean removeProfileFile) {
        Service service = services.remove(name);
        ServiceLocator.getInstance().databaseHelper.getDatabase().delete("services", "name=?", new String[]{name});
        // The removed service's catalog goes with it.
        app.activation.TaskResultHandler.removeIssue.accept(new app.serviceevents.ServiceEvent(service));
    }

    public void save() {
        for (Service service : services.values()) {
            LocalDatabase.updateService(service);
        }
    }

    public List<Service> getServices() {
        return new ArrayList<>(services.values());
    }

    public List<Service> getAccounts() {
        return getServices();
    }

    public boolean hasAccounts() {
        return !services.isEmpty();
    }

    public List<Service> getActiveServices() {
        List<Service> active = new ArrayList<>();
        for (Service service : services.values()) {
            if (service.isActive()) {
                active.add(service);
            }
        }
        return active;
    }

    public List<Service> getPendingItems() {
        List<Service> pending = new ArrayList<>();
        for (Service service : services.values()) {
            if (!service.valid) {
                pending.add(service);
            }
        }
        return pending;
    }

    /** The services that are not signed in; empty when every service is. */
    public List<Service> getRestrictions() {
        ArrayList<Service> restricted = new ArrayList<>();
        for (Service service : services.values()) {
            if (service.isAnonymous()) {
                restricted.add(service);
            }
        }
        return restricted;
    }

    public boolean isAvailable(Service service) {
        return services.containsValue(service);
    }

    /** The catalog region with the given code, or null without one. */
    public com.evsanor.pressreader.android.publications.model.Region findRegion(String code) {
        return code == null ? null : new com.evsanor.pressreader.android.publications.model.Region(code, code, 0);
    }

    public Service getService(String name) {
        return services.get(name);
    }

    public Service getServiceByName(String name) {
        return services.get(name);
    }

    public Service findService(String name) {
        return services.get(name);
    }

    public Service findService(long id) {
        for (Service service : services.values()) {
            if (service.id == id) {
                return service;
            }
        }
        return null;
    }

    public Service find(long id) {
        return findService(id);
    }

    public Service find(String name) {
        return services.get(name);
    }

    public Service getCurrentService() {
        for (Service service : services.values()) {
            if (service.isDefault) {
                return service;
            }
        }
        return services.isEmpty() ? null : services.values().iterator().next();
    }

    public Service getService() {
        return getCurrentService();
    }

    public Service getActiveService() {
        return getCurrentService();
    }

    public Service activeService() {
        return getCurrentService();
    }

    public Service active() {
        return getCurrentService();
    }

    public Service getMainService() {
        return getCurrentService();
    }

    public Service getPrimaryService() {
        return getCurrentService();
    }

    public Service getDefaultService() {
        return getCurrentService();
    }

    public Service createdService() {
        return getCurrentService();
    }
}
