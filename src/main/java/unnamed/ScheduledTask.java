/*
 * Abstract Runnable carrying a public, mutable delay in milliseconds and a TaskContext; the
 * no-argument constructor uses 0 and TasksKt.NonBlockingContext.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class ScheduledTask implements Runnable {

    public long delayMillis;

    public TaskContext scheduler;

    public ScheduledTask() {
        this(0L, TasksKt.NonBlockingContext);
    }

    public ScheduledTask(final long delayMillis, final TaskContext scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

}
