package network;

/**
 * The network information the graphs pass on to the session manager.
 */
public interface NetworkInfo {
}
