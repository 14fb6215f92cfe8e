/*
 * Stateless one-argument function that casts its argument to h0_2, passes the scale_fade_in and
 * scale_fade_out animation resources to its j method and returns Unit.
 */
package transitions;

import androidx.fragment.app.h0_2;

import com.evsanor.pdi.android.hc.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import xo.k_2;

public final class ScaleFadeAnimLambda extends k_2 implements Function1 {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    public static final ScaleFadeAnimLambda instance = new ScaleFadeAnimLambda();

    public ScaleFadeAnimLambda() {
        super(1);
    }

    @Override

    public final Object invoke(Object obj) {
        h0_2 transaction = (h0_2) obj;
        Intrinsics.checkNotNullParameter(transaction, "$this$replace");
        transaction.j(R.anim.scale_fade_in, R.anim.scale_fade_out);
        return Unit.INSTANCE;
    }
}
