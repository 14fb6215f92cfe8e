package app.piano;

/**
 * The one Piano ID repository of the process, made by the first bootstrap that has a Piano
 * configuration.
 */
public final class PianoIdHolder {
    public static PianoIdRepository repository;
}
