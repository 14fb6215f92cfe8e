// Stands in for RxJava 2's io.reactivex.FlowableEmitter under its obfuscated name.
package jn;

public interface j_2<T> extends io.reactivex.FlowableEmitter<T> {
}
