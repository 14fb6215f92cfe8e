package xo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

/**
 * Screen metrics of the device: s is the display density, r the smallest screen width in dp,
 * D() tells a tablet (600 dp and wider) from a phone, m() gives the display size in pixels and
 * s(context) the height of the status bar in pixels.
 */
public class d0 {
    public static float s = Resources.getSystem().getDisplayMetrics().density;
    public static int r = Resources.getSystem().getConfiguration().smallestScreenWidthDp;

    public static boolean D() {
        return r >= 600;
    }

    /** Flow blocks are rebound in place, so the list runs no change animations. */
    public static void L(androidx.recyclerview.widget.RecyclerView view) {
        view.setItemAnimator(null);
    }

    public static Point m(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Looks up the issues of the newspaper cid on the service: the issue-info request made for the
     * cid. The result is left untyped for the callers' mappers.
     */
    public static jn.u_2 q(Service service, String cid) {
        RestRequest request = new RestRequest(service, "IssueInfo/GetIssueInfo/");
        request.addParam("issue", cid);
        return request.get();
    }

    public static int s(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
