package listeners;

import app.hub.HubViewModel;

import io.reactivex.functions.Consumer;

/** Mode 3: a hub update reloads the hub's newspapers. */
public final class ModeCallback implements Consumer<Object> {
    public final Object owner;
    public final int mode;

    public ModeCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        ((HubViewModel) owner).refreshAll();
    }
}
