package scheduler;

import androidx.lifecycle.ViewModel;

/**
 * View model keyed as the scheduler.
 */
public final class SchedulerKey extends ViewModel {
}
