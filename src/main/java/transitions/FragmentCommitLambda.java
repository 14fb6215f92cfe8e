/*
 * Stateless one-argument function that casts its argument to h0_2, hands it to
 * IoUtils.applyCommitAnimations and returns Unit; the shared instance serves every caller.
 */
package transitions;

import androidx.fragment.app.h0_2;

import fragments.IoUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import xo.k_2;

public final class FragmentCommitLambda extends k_2 implements Function1 {
    public static final FragmentCommitLambda instance = new FragmentCommitLambda();

    public FragmentCommitLambda() {
        super(1);
    }

    @Override

    public final Object invoke(Object obj) {
        // An argument that is not an h0_2 throws ClassCastException here.
        h0_2 transaction = (h0_2) obj;
        Intrinsics.checkNotNullParameter(transaction, "$this$replace");
        IoUtils.applyCommitAnimations(transaction);
        return Unit.INSTANCE;
    }
}
