// Stands in for RxJava 2's io.reactivex.functions.Consumer under a readable name.
package handlers;

import io.reactivex.functions.Consumer;

public interface ValueHandler extends Consumer<Object> {
}
