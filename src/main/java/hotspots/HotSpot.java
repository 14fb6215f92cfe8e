package hotspots;

import com.evsanor.pressreader.android.core.hotzone.model.HotSpotInfo;

/**
 * The hot spot state shown by the hot spot button: status 0 is none, 1 active, 4 restricted; info
 * is the hot spot the device is in.
 */
public class HotSpot {
    public final int status;
    public final HotSpotInfo info;

    public HotSpot(int status, HotSpotInfo info) {
        this.status = status;
        this.info = info;
    }
}
