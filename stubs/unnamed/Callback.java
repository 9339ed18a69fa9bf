/*
 * Stand-in for kotlin.Function, the marker super-interface of Kotlin's function types, under the
 * name the app's files use for a callback of any arity (click handlers and per-item callbacks).
 */
package unnamed;

public interface Callback extends kotlin.Function<Object> {
}
