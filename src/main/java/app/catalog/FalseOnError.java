package app.catalog;

/** Maps any error to false. */
public final class FalseOnError implements io.reactivex.functions.Function<Throwable, Boolean> {
    public static final FalseOnError INSTANCE = new FalseOnError();

    @Override
    public Boolean apply(Throwable error) {
        return false;
    }
}
