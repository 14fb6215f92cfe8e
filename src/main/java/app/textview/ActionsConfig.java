package app.textview;

import com.evsanor.pressreader.android.core.Service;

import org.json.JSONException;
import org.json.JSONObject;

import app.library.LibraryItem;

/**
 * Which article actions the web layer offers for an issue of a service; toString gives the
 * script that hands them to it.
 */
public final class ActionsConfig {
    public final JSONObject config;

    public ActionsConfig(JSONObject config) {
        this.config = config;
    }

    /** Comments and sharing need a signed-in (not device) account; printing is never offered. */
    public static ActionsConfig create(LibraryItem item, Service service) {
        JSONObject config = new JSONObject();
        try {
            boolean account = service != null && !service.isDeviceAccount();
            config.put("comments", account);
            config.put("sharing", account);
            config.put("print", false);
            config.put("listen", item != null && item.isRadioSupported());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new ActionsConfig(config);
    }

    @Override
    public String toString() {
        return "TextViewAPI.ActionsConfig({config: " + config + "})";
    }
}
