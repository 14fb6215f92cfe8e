package app.registration;

import app.core.ServiceLocator;
import app.serviceevents.ServiceEvent;
import io.reactivex.functions.Consumer;

/**
 * One consumer class for several subscriptions; id picks what accept does with the value and the
 * target. Id 29: a service event makes the service locator fetch that service's subscription.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final Object target;
    public final int id;

    public ErrorConsumer(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 29:
                ((ServiceLocator) target).networkManager.fetch(((ServiceEvent) value).service);
                break;
        }
    }
}
