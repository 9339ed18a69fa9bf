/*
 * The companion of Payload; ScreenLambda only reads it.
 */
package unnamed;

public final class PayloadCompanion {
}
