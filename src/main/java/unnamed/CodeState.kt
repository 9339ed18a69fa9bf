/*
 * Where a login code stands. ScreenLambda's login steps read the bot's last step (action: "join"
 * when channels are still to join, "claimed" once the code is taken) and whether polling meets a
 * weak connection.
 */
package unnamed

class CodeState(@JvmField val action: String = "", @JvmField val weakConnection: Boolean = false)
