package playback;

import media.PlayerOptions;

/**
 * Controls audio playback with the options it was built from.
 */
public final class PlaybackController {
    public final PlayerOptions.Builder options;

    public PlaybackController(PlayerOptions.Builder options) {
        this.options = options;
    }
}
