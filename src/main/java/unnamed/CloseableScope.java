/*
 * Pairs a caller-supplied coroutine context with Closeable, so a scope's lifetime can be ended
 * through close().
 */
package unnamed;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CloseableScope implements Closeable, CoroutineScope {
    /**
     * getCoroutineContext returns this unchanged, so work started in this scope and close() both
     * use this exact context.
     */
    private final CoroutineContext scopeContext;

    public CloseableScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context,"context");
        this.scopeContext=context;
    }

    @Override
    public void close() {
        // cancels the job held in this scope's context
        JobKt.cancel(getCoroutineContext(),null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }
}
