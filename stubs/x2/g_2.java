// Stands in for a frame parser of Firebase Crashlytics' CrashlyticsReportJsonTransform under its
// obfuscated name: reads one frame object into a map of its fields.
package x2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class g_2 implements v9.a_2.a_3 {
    public static final g_2 d = new g_2();

    @Override
    public Object c(JsonReader reader) throws IOException {
        Map<String, String> frame = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            frame.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return frame;
    }
}
