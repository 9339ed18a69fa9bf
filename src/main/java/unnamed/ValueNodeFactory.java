/*
 * Node factory that creates ValueNode instances and keeps their callback in sync. Equality and
 * hashing use the callback object, and updateNode swaps in a new callback and refreshes the node
 * only when the reference changed.
 */
package unnamed;

final class ValueNodeFactory extends NodeFactory {
    public final ValueCallback value;

    public ValueNodeFactory(ValueCallback valueCallback) {
        this.value = valueCallback;
    }

    @Override
    public final UiNode createNode() {
        ValueNode valueNode = new ValueNode();
        valueNode.nodeCallback = this.value;
        return valueNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ValueNodeFactory) && ((ValueNodeFactory) other).value == this.value;
    }

    @Override
    public final void updateNode(UiNode node) {
        ValueNode valueNode = (ValueNode) node;
        ValueCallback current = valueNode.nodeCallback;
        ValueCallback updated = this.value;
        // This compares references, so a distinct callback object triggers a refresh even if it
        // behaves the same.
        if (updated != current) {
            valueNode.nodeCallback = updated;
            valueNode.refresh();
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
