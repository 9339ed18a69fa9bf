/*
 * Re-enters owner's awaitResult with this continuation, after storing the incoming result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public final ResultSource owner;
    public int flags;

    public SuspendContinuation(ResultSource scope, ContinuationImpl completion) {
        super(completion);
        this.owner = scope;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags before awaitResult sees this continuation.
        this.flags |= Integer.MIN_VALUE;
        Object awaited = ResultSource.awaitResult(this.owner, this);
        // The suspension marker is passed through unwrapped; any other value is boxed in a
        // ResultBox.
        if (awaited == SuspendMarker.COROUTINE_SUSPENDED) {
            return awaited;
        }
        return new ResultBox(awaited);
    }
}
