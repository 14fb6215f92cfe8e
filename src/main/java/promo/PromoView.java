package promo;

import android.content.Context;
import android.widget.FrameLayout;

/** A promotion banner; its close button tells the listener. */
public class PromoView extends FrameLayout {
    public Listener listener;

    public PromoView(Context context) {
        super(context);
    }

    public interface Listener {
        void onClose();
    }
}
