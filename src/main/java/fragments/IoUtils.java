package fragments;

import androidx.fragment.app.h0_2;

import com.evsanor.pdi.android.hc.R;

/** The animations of the app's fragment transactions. */
public final class IoUtils {

    /** A new fragment slides in from the right over the old one. */
    public static void applyCommitAnimations(h0_2 transaction) {
        transaction.j(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /** The fragments fade in and out. */
    public static void applyHideAnimations(h0_2 transaction) {
        transaction.j(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
