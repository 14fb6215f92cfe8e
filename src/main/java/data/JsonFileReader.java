package data;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.account2.DispatchCallable;
import app.auth.AuthProvider;
import app.auth.ExternalIdAuthProvider;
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
    /** The sign-in providers by id; email is always there. The client file's are added off the main thread. */
    public final Map<String, AuthProvider> providers = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    public JsonFileReader(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
        AuthProvider email = new EmailAuthProvider();
        providers.put(email.id, email);
    }

    /** Reads the client's file off the main thread; each provider it lists signs in with an outside id. */
    public void load() {
        new xn.n_2<>(new DispatchCallable(this, 6)).E(go.a_2.c).subscribe((nn.e<JsonElement>) json -> {
            for (JsonElement element : json.getAsJsonObject().getAsJsonArray("providers")) {
                JsonObject provider = element.getAsJsonObject();
                String id = provider.get("id").getAsString();
                providers.put(id, new ExternalIdAuthProvider(id, provider.get("name").getAsString()));
            }
        }, (nn.e<Throwable>) error -> {
            // Without a readable client file, only the email provider is offered.
        });
    }

    public Map<String, AuthProvider> getProviders() {
        return providers;
    }

    /** Every provider here can be used, so all are enabled. */
    public Map<String, AuthProvider> getEnabledProviders() {
        synchronized (providers) {
            return new LinkedHashMap<>(providers);
        }
    }

    public AuthProvider getProvider(String id) {
        return providers.get(id);
    }

    /** None of the providers here starts an activity, so a result has nobody to go to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
