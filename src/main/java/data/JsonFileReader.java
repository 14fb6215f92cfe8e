package data;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.AuthProvider;
import app.email.EmailAuthProvider;

import app.model.ServiceLookup;

/**
 * Reads the services' JSON files.
 */
public class JsonFileReader {
    public final Context context;
    public final ServiceLookup serviceLookup;
    /** The client's configuration file, in the app's files directory. */
    public final String fileName = "client.json";
    /** The sign-in providers by id; email is always there. */
    public final Map<String, AuthProvider> providers = new LinkedHashMap<>();

    public JsonFileReader(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
        AuthProvider email = new EmailAuthProvider();
        providers.put(email.id, email);
    }

    public Map<String, AuthProvider> getProviders() {
        return providers;
    }

    /** Every provider here can be used, so all are enabled. */
    public Map<String, AuthProvider> getEnabledProviders() {
        return new LinkedHashMap<>(providers);
    }

    public AuthProvider getProvider(String id) {
        return providers.get(id);
    }

    /** None of the providers here starts an activity, so a result has nobody to go to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
