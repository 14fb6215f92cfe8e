package mappers;

import io.reactivex.functions.Predicate;
import kotlin.Pair;

/** Keeps the (publication id, has latest news) pairs whose flag is set. */
public final class NewspaperMapper implements Predicate<Pair<String, Boolean>> {
    public static final NewspaperMapper INSTANCE = new NewspaperMapper();

    @Override
    public boolean test(Pair<String, Boolean> pair) {
        return pair.getSecond();
    }
}
