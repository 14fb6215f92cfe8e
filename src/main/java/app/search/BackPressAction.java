/*
 * A function that, when invoked, triggers a back press on the fragment's activity if the fragment
 * has one; otherwise it does nothing, and it returns Unit either way.
 */
package app.search;

import androidx.activity.ComponentActivity;

public final class BackPressAction extends xo.k_2 implements kotlin.jvm.functions.Function0 {
    public final SearchFragment fragment;

    public BackPressAction(SearchFragment searchFragment) {
        super(0);
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
