/*
 * Connects an asynchronous Call callback to a cancellable coroutine continuation. A response
 * resumes the continuation with that response. An IOException resumes it with a failure, unless
 * the call is already canceled. When this object is registered as the cancellation handler, invoke
 * cancels the call and ignores anything that cancel throws.
 */
package unnamed;

import java.io.IOException;

public final class CallbackContinuation implements Callback, Function1 {
    private final Call call;
    private final CancellableContinuation<Response> continuation;

    public CallbackContinuation(Call call, CancellableContinuation<? super Response> cancellableContinuation) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(cancellableContinuation, "continuation");
        this.call = call;
        this.continuation = (CancellableContinuation<Response>) cancellableContinuation;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.COMPANION;
        continuation.resumeWith(Result.of(response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Failures from a canceled call are dropped, so the continuation is not resumed with an
        // exception after cancellation, for example after onCancellation has run.
        if (!call.isCanceled()) {
            Continuation continuation = this.continuation;
            Result.Companion companion = Result.COMPANION;
            continuation.resumeWith(Result.of(ResultKt.createFailure(e)));
        }
    }

    public void onCancellation(Throwable cause) {
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Casts its argument to Throwable, so it must be a Throwable or null.
     */
    @Override
    public Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }
}
