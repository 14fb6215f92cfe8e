package androidx.fragment.app;

import app.catalog2.LatestIssuesRepository;
import app.catalog2.PublicationFilterSearchModel;
import androidx.lifecycle.g0_2;

/**
 * Callback chosen by kind, on the target it was made with: 6 empties the issue caches of a
 * LatestIssuesRepository, 7 searches a PublicationFilterSearchModel for the debounced query,
 * 9 passes each value on to a g0_2.
 */
public final class u_2 implements nn.e {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 6:
                ((LatestIssuesRepository) this.target).clear();
                return;
            case 7:
                ((PublicationFilterSearchModel) this.target).search((String) value);
                return;
            case 9:
                ((g0_2) this.target).l(value);
                return;
            default:
                return;
        }
    }
}
