/*
 * Runs a block once as a suspend step and tracks progress in state: 0 before the call, 1 after the
 * block is invoked, 2 after it resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {
    public byte state;
    public final ComposableLambda block;
    public final Continuation receiver;

    public CoroutineStateMachine(Continuation completion, CoroutineContext context, ComposableLambda block, Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.state;
        if (state != 0) {
            if (state == 1) {
                this.state = (byte) 2;
                ResultUtils.throwOnFailure(result);
                return result;
            }
            Checks.throwIllegalState("This coroutine had already completed");
            return null;
        }
        // The state moves to 1 before block is called, so a resumption after suspension takes the
        // state 1 path and returns its result. A third call raises the illegal-state error.
        this.state = (byte) 1;
        ResultUtils.throwOnFailure(result);
        ComposableLambda block = this.block;
        return block.invoke(this.receiver, this);
    }
}
