package issue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An issue of a publication, as an article refers to it.
 */
public class Issue {
    public String id;
    public String title;
    public Date date;

    public String getTitle() {
        return title;
    }

    /** The issue date in the given pattern; "" when it has none. */
    public String formatDate(String format, Locale locale) {
        return date != null ? new SimpleDateFormat(format, locale).format(date) : "";
    }
}
