package ph;

import app.account3.MergeStrategy;

/** Merges two flow statuses by its strategy. */
public class StatusMerger {
    public final MergeStrategy strategy;

    public StatusMerger(MergeStrategy strategy) {
        this.strategy = strategy;
    }
}
