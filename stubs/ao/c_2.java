// Stands in for RxJava 2's io.reactivex.internal.subscribers.LambdaSubscriber under its obfuscated name:
// a subscriber that hands each item to a Consumer and holds its Subscription, so that
// SubscriptionHelper.cancel can end it.
package ao;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public final class c_2<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {
    final LambdaSubscriber<T> subscriber;

    public c_2(Consumer<? super T> onNext) {
        this.subscriber = new LambdaSubscriber<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                s -> s.request(Long.MAX_VALUE));
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(this, s)) {
            subscriber.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        lazySet(SubscriptionHelper.CANCELLED);
        subscriber.onError(t);
    }

    @Override
    public void onComplete() {
        lazySet(SubscriptionHelper.CANCELLED);
        subscriber.onComplete();
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
