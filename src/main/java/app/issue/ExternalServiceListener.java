package app.issue;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import java.util.HashMap;

/**
 * Kind 3: the attributes of a get-issues response's "external-service" element go into the map,
 * each name prefixed with "external-service-".
 */
public final class ExternalServiceListener implements StartElementListener {
    public final HashMap<String, String> attributes;
    public final int kind;

    public ExternalServiceListener(HashMap<String, String> attributes, int kind) {
        this.attributes = attributes;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attrs) {
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put("external-service-" + attrs.getLocalName(i), attrs.getValue(i));
        }
    }
}
