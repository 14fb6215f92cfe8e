/*
 * Function1 singleton that ignores its argument and returns Unit; loadAllIssuesIfNeeded passes it
 * to fetchIssues as the completion of a full load.
 */
package app.catalog2;

public final class IgnoreIssuesResult extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public static final IgnoreIssuesResult INSTANCE = new IgnoreIssuesResult();

    public IgnoreIssuesResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object resource) {
        return kotlin.Unit.INSTANCE;
    }
}
