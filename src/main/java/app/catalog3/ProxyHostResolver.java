package app.catalog3;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosts of the delivery queue, as the discovery request lists them.
 */
public final class ProxyHostResolver {
    public final List<String> hosts = new ArrayList<>();
}
