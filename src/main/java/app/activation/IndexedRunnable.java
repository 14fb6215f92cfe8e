/*
 * Runs one of two deferred actions picked by kind, and the three untyped slots are cast according
 * to that kind. Kind 0 asks the service context's authorizer to authorize with a status and an
 * error. Every other kind either restores a selection set or notifies a library item's change
 * listener.
 */
package app.activation;

import app.library.LibraryItem;
import app.selection.SelectionModel;
import app.tasks.ThrowingRunnable;

import java.util.Set;

public final class IndexedRunnable implements ThrowingRunnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    @Override
    public final void run() throws Exception {
        switch (kind) {
            // target is the ServiceContext, first is the status and second is the error; the
            // session key and app id are read when run executes, not when the runnable is built.
            case 0:
                ServiceContext owner6 = (ServiceContext) target;
                String status = (String) first;
                String error = (String) second;
                ServiceAuthorizer authorizer6 = owner6.authorizer;
                String sessionKey = owner6.sessionKey;
                String appId = owner6.config.appId;
                authorizer6.authorize(sessionKey, appId, status, error);
                break;
            default:
                LibraryItem item = (LibraryItem) target;
                SelectionModel selection = (SelectionModel) first;
                Set set = (Set) second;
                // A null item means a selection restore: clear followed by addAll replaces the
                // selected contents with the given set.
                if (item == null) {
                    selection.selected.clear();
                    selection.selected.addAll(set);
                    break;
                } else {
                    // A non-null item only triggers its change listener; the selection and the set
                    // are left unused.
                    item.changeListener.notifyChanged();
                    break;
                }
        }
    }

    public IndexedRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

}
