package app.parsers;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import java.util.HashMap;

/** Kind 1: the attributes of a get-issues response's "issue" element go into the map by name. */
public final class IssueListener implements StartElementListener {
    public final HashMap<String, String> attributes;
    public final int kind;

    public IssueListener(HashMap<String, String> attributes, int kind) {
        this.attributes = attributes;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attrs) {
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put(attrs.getLocalName(i), attrs.getValue(i));
        }
    }
}
