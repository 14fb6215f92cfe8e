// Stands in for Firebase Crashlytics' CrashlyticsReportJsonTransform under its obfuscated name;
// Crashlytics is not on the class path.
package v9;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /** Stands in for CrashlyticsReportJsonTransform.ObjectParser. */
    public interface a_3 {
        Object c(JsonReader reader) throws IOException;
    }

    /** The report encoder. */
    public static final ga.d_2 a = String::valueOf;

    /** parseArray: every element of the array read with the parser. */
    public static List<Object> c(JsonReader reader, a_3 parser) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.c(reader));
        }
        reader.endArray();
        return list;
    }
}
