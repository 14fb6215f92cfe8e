package app.publications2;

import androidx.lifecycle.LiveData;

/**
 * A hub screen's state: the listing's state (also called its events) and the hub's own state
 * (also called its UI state). A view model gives each under one of its names.
 */
public interface HubStateProvider {
    default LiveData getListingState() {
        return getEvents();
    }

    default LiveData getEvents() {
        return getListingState();
    }

    default LiveData getHubState() {
        return getUiState();
    }

    default LiveData getUiState() {
        return getHubState();
    }

    /** A change of the listing that the screen shows. */
    class ListingState {
    }
}
