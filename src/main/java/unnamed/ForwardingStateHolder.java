/*
 * Wraps another value holder and forwards getValue and setValue to it unchanged. It reports the
 * given context as its coroutine scope context.
 */
package unnamed;

public final class ForwardingStateHolder implements ValueHolder, CoroutineScope {
    public final ValueHolder state;
    public final CoroutineContext context;

    public ForwardingStateHolder(ValueHolder state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }
}
