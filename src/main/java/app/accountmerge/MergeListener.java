package app.accountmerge;

import app.account3.MergeStrategy;

/**
 * A bootstrap listener that merges accounts with the given strategy.
 */
public final class MergeListener {
    public final MergeStrategy strategy;

    public MergeListener(MergeStrategy strategy) {
        this.strategy = strategy;
    }
}
