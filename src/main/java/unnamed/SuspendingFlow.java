/*
 * Flow whose collection runs a supplied suspending block with the collector, so the block can emit
 * values and suspend as it needs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

final class SuspendingFlow<T> extends AbstractFlow<T> {

    private final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public SuspendingFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // The block's own return value is dropped: the suspended marker is passed up so the caller
        // suspends, and any other result becomes Unit.
        final Object result = block.invoke(collector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
