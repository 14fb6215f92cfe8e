package events;

/**
 * The collections changed, so what shows them is brought up to date.
 */
public class ResetEvent {
}
