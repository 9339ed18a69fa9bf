/*
 * Cancellation exception that carries the collector which ended a flow early.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Collector continuation;

    public FlowAbortException(Collector continuation) {
        super("Flow was aborted, no more elements needed");
        this.continuation = continuation;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty trace in place of capturing the stack, so creating this exception skips
        // the stack walk.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
