package json;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Moshi adapter for dates written as ISO 8601 UTC text, such as "2024-05-01T10:00:00Z".
 */
public final class IsoDateAdapter {

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @ToJson
    public String toJson(Date date) {
        return format().format(date);
    }

    @FromJson
    public Date fromJson(String text) throws ParseException {
        return format().parse(text);
    }
}
