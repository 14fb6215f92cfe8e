package dates;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats shared by the account screens. */
public final class DateFormats {
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
