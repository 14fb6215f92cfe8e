/*
 * Function1 singleton that ignores its argument and returns Unit; observeIssues passes it to
 * fetchIssues as the completion of a first-page load.
 */
package app.catalog2;

public final class IgnoreFirstPageResult extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public static final IgnoreFirstPageResult INSTANCE = new IgnoreFirstPageResult();

    public IgnoreFirstPageResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object resource) {
        return kotlin.Unit.INSTANCE;
    }
}
