/*
 * Continuation that stores the delivered result, sets the top bit of state and re-enters the
 * worker's d with itself as the last argument. Setting that bit is the marker Kotlin coroutine
 * state machines check to detect a resumption.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingWorkerContinuation extends ContinuationImpl {
    public final ConstraintTrackingWorker worker;
    public Object result;
    public int state;

    public TrackingWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.worker.d(null, null, null, this);
    }
}
