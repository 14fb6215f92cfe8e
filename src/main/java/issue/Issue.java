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
    /** The issue's id on the server, which issue downloads are asked for by. */
    public String serverId;
    /** The address of the publication logo, without a size; null when there is none. */
    public String logoUrl;
    /** The downloaded copy of the issue in the library, or null. */
    public app.library.LibraryItem catalogItem;

    public String getServerId() {
        return serverId;
    }

    public app.library.LibraryItem getCatalogItem() {
        return catalogItem;
    }

    public boolean hasLogoUrl() {
        return logoUrl != null;
    }

    /** The logo's address for the given height in pixels. */
    public String getLogoUrl(int height) {
        return logoUrl + (logoUrl.contains("?") ? "&" : "?") + "height=" + height;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The issue date in the given pattern; "" when it has none. */
    public String formatDate(String format, Locale locale) {
        return date != null ? new SimpleDateFormat(format, locale).format(date) : "";
    }
}
