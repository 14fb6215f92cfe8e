package app.activation;

import android.sax.EndTextElementListener;

import java.util.Map;

import app.model.ResultHolder;

/**
 * Puts each service name of the reply into the map, with the display name that the start
 * listener kept in the holder; a name without a display name maps to itself.
 */
public final class ServiceNameCollector implements EndTextElementListener {

    public final Map map;
    public final ResultHolder holder;

    public ServiceNameCollector(Map map, ResultHolder holder) {
        this.map = map;
        this.holder = holder;
    }

    @Override
    public final void end(String body) {
        Object displayName = holder.value;
        map.put(body, displayName != null ? displayName : body);
        holder.value = null;
    }
}
