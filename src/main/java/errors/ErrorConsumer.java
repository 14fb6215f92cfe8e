package errors;

import app.dialogs.CollectionEditDialog;

/**
 * Kind 8: a collections refresh of the collection dialog failed, which shows the error.
 */
public final class ErrorConsumer implements nn.e {
    public final Object owner;
    public final int kind;

    public ErrorConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        ((CollectionEditDialog) owner).showError((Throwable) error);
    }
}
