package subscription;

import android.content.Context;
import android.widget.FrameLayout;
import com.evsanor.pressreader.android.core.RouterFragment;

/** Asks the reader to subscribe; without a listener it opens the subscription dialog itself. */
public class SubscriptionPromptView extends FrameLayout {
    public Listener listener;
    public RouterFragment dialogRouter;

    public SubscriptionPromptView(Context context) {
        super(context);
    }

    public interface Listener {
        void onSubscribe();
    }
}
