// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleFlatMapCompletable under its obfuscated name.
package xn;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class m_2<T> extends jn.b_2 {
    final SingleSource<T> source;
    final Function<? super T, ? extends CompletableSource> mapper;

    public m_2(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Single.wrap(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
