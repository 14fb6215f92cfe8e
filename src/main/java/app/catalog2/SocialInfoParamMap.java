/*
 * A HashMap preloaded with two entries, socialInfoArticles mapped to an empty string and comment
 * mapped to LatestByAll. Its lookup and removal methods refuse any key or value that is neither
 * null nor a String, returning false, null or the given default without touching the map.
 */
package app.catalog2;

import java.util.HashMap;

public final class SocialInfoParamMap extends HashMap {
    public SocialInfoParamMap() {
        put("socialInfoArticles", "");
        put("comment", "LatestByAll");
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key still reaches HashMap, which accepts a null key.
        if (key != null && !(key instanceof String)) {
            return false;
        }
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value != null && !(value instanceof String)) {
            return false;
        }
        return super.containsValue(value);
    }

    @Override
    public final Object get(Object key) {
        if (key != null && !(key instanceof String)) {
            return null;
        }
        return super.get(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key gives back the caller's default value.
        if (key != null && !(key instanceof String)) {
            return defaultValue;
        }
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (key != null && !(key instanceof String)) {
            return null;
        }
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Key and value must both be null or String before HashMap's two-argument remove is tried.
        if (key != null && !(key instanceof String)) {
            return false;
        }
        if (value != null && !(value instanceof String)) {
            return false;
        }
        return super.remove(key, value);
    }
}
