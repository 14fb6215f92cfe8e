package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The back button of the publications list's toolbar goes back as the system back does. */
public final class BackClickListener implements Function0<Unit> {
    public final PublicationsListFragment fragment;

    public BackClickListener(PublicationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
