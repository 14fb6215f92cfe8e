package app.piano;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonMapper;
import io.piano.android.id.models.PianoIdApi;

/**
 * Piano ID sign-in over its API, with the API key of the configuration. Listeners hear about the
 * Piano session and profile.
 */
public final class PianoIdRepository {
    public final PianoIdApi api;
    public final JsonMapper jsonMapper;
    public final String apiKey;
    public final List<Listener> listeners = new ArrayList<>();

    public PianoIdRepository(PianoIdApi api, JsonMapper jsonMapper, String apiKey) {
        this.api = api;
        this.jsonMapper = jsonMapper;
        this.apiKey = apiKey;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    /** Told of Piano ID changes. */
    public interface Listener {
    }
}
