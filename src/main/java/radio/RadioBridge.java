package radio;

import app.model.Reachability;

/**
 * Links the radio to the network state.
 */
public final class RadioBridge {
    public final Reachability reachability;

    public RadioBridge(Reachability reachability) {
        this.reachability = reachability;
    }
}
