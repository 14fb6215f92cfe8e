package books;

import kotlin.jvm.functions.Function1;

/**
 * What runs once the book-returned message is closed: the caller's action, given the result.
 */
public final class DismissAction {
    public final Function1 onClose;
    public final BookRenewHandler.Result result;

    public DismissAction(Function1 onClose, BookRenewHandler.Result result) {
        this.onClose = onClose;
        this.result = result;
    }

    public void invoke() {
        this.onClose.invoke(this.result);
    }
}
