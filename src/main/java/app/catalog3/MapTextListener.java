/*
 * A SAX end-of-text listener that stores an element's text in a map, under the key currently held
 * in a shared ResultHolder.
 */
package app.catalog3;

import android.sax.EndTextElementListener;

import app.model.ResultHolder;

import java.util.Map;

public final class MapTextListener implements EndTextElementListener {
    public final Map result;
    public final ResultHolder currentAttribute;

    public MapTextListener(Map map, ResultHolder resultHolder) {
        this.result = map;
        this.currentAttribute = resultHolder;
    }

    @Override
    public final void end(String str) {
        Map map = this.result;
        ResultHolder resultHolder = this.currentAttribute;
        // The key is read at each end call, so a key left over from an earlier element is reused
        // if nothing updates it. A repeated key overwrites the earlier text.
        Object key = resultHolder.value;
        map.put(key, str);
    }
}
