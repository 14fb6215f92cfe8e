package app.model;

import java.util.ArrayList;

/**
 * Stands for a newspaper's collections when looking them up fails: no collections.
 */
public final class IssueIdMapper extends ArrayList<Object> {
    public final int kind;

    public IssueIdMapper(int kind) {
        this.kind = kind;
    }
}
