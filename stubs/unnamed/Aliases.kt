/*
 * Stand-ins for library types the app's Kotlin files name under short names.
 */
package unnamed

/** kotlinx.serialization's decoding failure. */
typealias ce2 = kotlinx.serialization.SerializationException
