package consumers;

import app.publications2.PublicationsViewModel;
import io.reactivex.functions.Consumer;

/** Kind 10: see accept. Kind 3: the catalog's content changed, so the publications screen looks at the current catalog again. */
public final class EventConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        // Kind 10: a value was picked in the filter dialog, which marks it.
        if (kind == 10) {
            app.dialogs.FilterDialog dialog = (app.dialogs.FilterDialog) target;
            dialog.selected = ((app.filters.FilterSelectedEvent) event).value;
            dialog.updateViews();
            return;
        }
        ((PublicationsViewModel) target).loadCatalog(android.support.v4.media.b_2.c());
    }
}
