// Stands in for Google Play services' availability check (GoogleApiAvailability), which no
// package here serves. Play services are never present, so it answers SERVICE_MISSING (1).
package app.availability;

import android.content.Context;

public final class Availability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    public static final Availability instance = new Availability();

    public int isAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
