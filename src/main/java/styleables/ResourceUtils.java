package styleables;

import com.evsanor.pdi.android.hc.R;

/** Attribute arrays of the app's own views. */
public final class ResourceUtils {
    /** CreateAccountView: 0 is the compact appearance. */
    public static final int[] createAccountViewStyleable = R.styleable.CreateAccountView;

    private ResourceUtils() {
    }
}
