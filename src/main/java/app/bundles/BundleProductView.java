package app.bundles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of the account's bundles; the listener cancels a bundle once the user confirmed it. */
public class BundleProductView extends LinearLayout {
    public Listener listener;

    public BundleProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
        void onCancelProduct(BundleProduct product);
    }
}
