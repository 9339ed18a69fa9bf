/*
 * Holds the result and state label for a suspended call of ContinuationOwner, and re-enters
 * owner.resume with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final ContinuationOwner owner;
    public ContinuationCallback completion;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits as they were, so 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }

    public ContinuationState(final ContinuationOwner owner, final ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }
}
