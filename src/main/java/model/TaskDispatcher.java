package model;

/**
 * The app graph's task dispatcher binding: TaskDispatcherProvider fills it with the holder.TimerSource
 * that HotSpotHelper takes.
 */
public final class TaskDispatcher {
}
