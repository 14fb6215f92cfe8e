package app.functions;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives an empty list in place of an error, so a failed load shows no items.
 */
public final class EmptyListFunction implements io.reactivex.functions.Function<Throwable, List> {
    public static final EmptyListFunction INSTANCE = new EmptyListFunction();

    @Override
    public List apply(Throwable error) {
        return new ArrayList<>();
    }
}
