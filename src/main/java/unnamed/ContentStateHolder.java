package unnamed;

/**
 * A LockFreeQueue of ScheduledTask built with false passed to its constructor and nothing else
 * added.
 */
public final class ContentStateHolder extends LockFreeQueue<ScheduledTask> {
   public ContentStateHolder() {
      super(false);
   }
}
