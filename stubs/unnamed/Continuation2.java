/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the app's files use:
 * it is the real base class of a suspend function's state machine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
