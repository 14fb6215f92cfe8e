// Stands in for the Marfeel Compass SDK's tracker, which no registry here serves: b is the scope
// its work runs in, c the user id it was given. It sends nothing.
package mb;

import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    public final CoroutineScope b = compass.CompassTracking.f;
    public volatile String c;
}
