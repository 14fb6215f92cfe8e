package account;

import io.reactivex.functions.Action;

/** Runs when the account home page's notification setting was saved; the page already shows it. */
public final class HomeConsumer implements Action {
    public final HomeFragment fragment;
    public final int kind;

    public HomeConsumer(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
