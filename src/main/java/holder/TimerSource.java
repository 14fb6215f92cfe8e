package holder;

/**
 * The timer source of the hot spot helper.
 */
public final class TimerSource {
}
