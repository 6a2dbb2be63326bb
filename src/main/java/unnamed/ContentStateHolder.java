/*
 * Lock-free queue of ScheduledTask entries, built with its constructor flag false.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class ContentStateHolder extends LockFreeTaskQueue<ScheduledTask> {
   public ContentStateHolder() {
      super(false);
   }
}
