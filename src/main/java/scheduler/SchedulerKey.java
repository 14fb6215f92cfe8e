package scheduler;

import androidx.lifecycle.ViewModel;

/**
 * View model keyed as the scheduler.
 */
public final class SchedulerKey extends ViewModel {
    /** The pages it schedules loads for. */
    public final repository.PageCache pageCache;

    public SchedulerKey(repository.PageCache pageCache) {
        this.pageCache = pageCache;
    }
}
