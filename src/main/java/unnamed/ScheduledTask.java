package unnamed;

/**
 * Runnable that carries its own delay and scheduler; the no-arg form uses no delay and eb2.f.
 */
public abstract class ScheduledTask implements Runnable {

    public long delayMillis;

    public sa2 scheduler;

    public ScheduledTask() {
        this(0L, eb2.f);
    }

    public ScheduledTask(final long delayMillis, final sa2 scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

}
