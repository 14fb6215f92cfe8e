package format;

import java.util.Locale;

/** Byte counts as short text, such as "512 KB" or "1.5 GB". */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024d && unit < units.length - 1) {
            value /= 1024d;
            unit++;
        }
        return String.format(Locale.US, value < 10d ? "%.1f %s" : "%.0f %s", value, units[unit]);
    }
}
