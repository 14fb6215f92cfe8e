package app.actions;

import account.HomeFragment;

import io.reactivex.functions.Action;

/**
 * Runs when a screen's request completes; tag 1: the accounts screen reloads its accounts.
 */
public final class TaggedAction implements Action {
    public final Object target;
    public final int tag;

    public TaggedAction(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void run() {
        ((HomeFragment) target).refreshAccounts();
    }
}
