/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the continuation
 * classes Kotlin's compiler makes for suspend functions: it is the real class under another name.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    public Continuation2(Continuation completion) {
        super(completion);
    }
}
