/*
 * Stand-in for kotlin.jvm.internal.FunctionReference: the type a bound method reference is made
 * as before it is used as a function.
 */
package unnamed;

public interface ReferenceFunction {
}
