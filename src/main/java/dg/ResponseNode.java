package dg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An element of the checkout response: attributes and child elements. */
public class ResponseNode {
    public final String name;
    public final Map<String, String> attributes = new HashMap<>();
    public final List<ResponseNode> children = new ArrayList<>();

    public ResponseNode(String name) {
        this.name = name;
    }

    /** The first child with this name, or null. */
    public ResponseNode child(String name) {
        for (ResponseNode node : children) {
            if (node.name.equals(name)) {
                return node;
            }
        }
        return null;
    }
}
