/*
 * A cancelling node that owns one continuation; when invoked, it ignores the given cause and calls
 * continuation.I with continuation.t(F()).
 */
package unnamed;

public final class ResumeOnCancel extends JobCancellingNode {
    public final CancellableContinuationImpl<?> continuation;

    public ResumeOnCancel(CancellableContinuationImpl<?> continuation) {
        this.continuation=continuation;
    }

    @Override
    public void invoke(Throwable cause) {
        CancellableContinuationImpl<?> child=this.continuation;
        child.I(child.t(F()));
    }

    @Override
    public Object invoke(Object cause) {
        // Casts the argument to Throwable before delegating.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
