package app.account2;

import app.catalog2.PublicationSearchModel;
import app.model.Resource;
import io.reactivex.functions.Consumer;

/**
 * The app's error consumer under this name. Kind 10: a failed publication search shows its error
 * in the search model (first) while the loading resource it was asked with (second) is current.
 */
public final class x_2 implements Consumer<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public x_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        ((PublicationSearchModel) first).updateError((Throwable) error, (Resource) second);
    }
}
