package app.dispatch2;

import app.config.ErrorLogger;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * One consumer class for several subscriptions; id picks what accept does with the value and the
 * target. Id 10: the error logger's events, logged as errors.
 */
public final class HomeLoadListener implements Consumer<Object> {
    public final Object target;
    public final int id;

    public HomeLoadListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 10:
                Timber.e(String.valueOf(value));
                break;
        }
    }
}
