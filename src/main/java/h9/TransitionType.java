package h9;

/**
 * How the radio player reached the article it now plays (next, previous, another section, a
 * refresh or the end of the issue).
 */
public abstract class TransitionType {
}
