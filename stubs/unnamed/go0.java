/*
 * Stand-in for the same composable lambda type under its short name; c is its invoke.
 */
package unnamed;

public interface go0 extends ComposableFunction {
    Object c(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return c(scope, composer, changed);
    }
}
