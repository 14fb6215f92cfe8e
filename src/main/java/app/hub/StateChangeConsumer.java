/*
 * Reacts to a signal by calling HubViewModel.refreshAll according to the owner's LoadState: mode 0
 * refreshes in every state except Opened, and mode 1 only in Closed. The received value itself is
 * ignored.
 */
package app.hub;

import io.reactivex.functions.Consumer;

public final class StateChangeConsumer implements Consumer {
    public final int mode;
    public final HubViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                if (owner.state != HubViewModel.LoadState.Opened) {
                    owner.refreshAll();
                    return;
                }
                return;
            default:
                if (owner.state == HubViewModel.LoadState.Closed) {
                    owner.refreshAll();
                    return;
                }
                return;
        }
    }

    public StateChangeConsumer(HubViewModel hubViewModel, int i) {
        this.mode = i;
        this.owner = hubViewModel;
    }
}
