package app.sourcefilter;

import app.sources.SourceEvent;

/** Holds the source filter: which source, if any, is selected. */
public interface FilterHost {
    FilterState getFilterState();

    /** The selected source; null when every source is shown. */
    final class FilterState {
        public SourceEvent.Source selected;
    }
}
