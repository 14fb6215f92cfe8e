package toolbar;

import com.evsanor.pressreader.android.core.RouterFragment;

/** The toolbar's tabs; the handler is told which router was chosen. */
public class ToolbarController {
    public final Handler handler;

    public ToolbarController(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void onRouterSelected(RouterFragment routerFragment);
    }
}
