package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Values that a reply of the service gives, one entry a text element, in document order.
 */
public class RemoteSettings {
    public final List<String> entries = new ArrayList<>();

    public void update(String text) {
        synchronized (entries) {
            entries.add(text);
        }
    }
}
