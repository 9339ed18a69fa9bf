/*
 * Thin ViewBase subclass that passes an optional ViewContext to its parent.
 */
package unnamed;

public class ContextualBase extends ViewBase {
    public ContextualBase(final ViewContext viewContext) {
        super(viewContext);
    }

    public ContextualBase() {
    }

}
