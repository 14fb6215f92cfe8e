package pi;

/**
 * A state the radio player publishes to its listeners.
 */
public interface PlayerState {
}
