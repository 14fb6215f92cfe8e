package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats the app sends to its router and server. */
public final class DateFormats {
    /** An issue date as in an issue id, such as 20240131. */
    public static final SimpleDateFormat ISSUE_DATE = new SimpleDateFormat("yyyyMMdd", Locale.US);

    private DateFormats() {
    }
}
