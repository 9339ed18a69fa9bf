/*
 * Stand-in for a Kotlin function type under the name the app's files use for a callback: the
 * login screens pass Function0 click handlers as Callback, ScreenLambda Function1 item and result
 * callbacks, so Callback only marks them and each implementation is also Function0 or Function1.
 */
package unnamed;

public interface Callback {
}
