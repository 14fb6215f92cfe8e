package app.publications2;

import androidx.lifecycle.g0_2;
import app.filters.FilterMenuEvent;

/** The publications screen state; filterEvent carries the filter menu requests, each followed by null. */
public class PublicationsModel {
    public final g0_2<FilterMenuEvent> filterEvent = new g0_2<>();

    public g0_2<FilterMenuEvent> filterEvent() {
        return filterEvent;
    }
}
