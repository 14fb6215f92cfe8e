package hub;

/** What the hub screen shows around its listing: whether it is loading. */
public final class HubUiState {
    public final boolean loading;

    public HubUiState(boolean loading) {
        this.loading = loading;
    }
}
