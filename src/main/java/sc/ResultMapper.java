package sc;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Copies a built article list, so the player that receives it owns a list it can change.
 */
public final class ResultMapper implements Function<Object, Object> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object apply(Object value) {
        return new ArrayList<>((List<?>) value);
    }
}
