/*
 * Stand-in for kotlinx.serialization.KSerializer under another renamed name.
 */
package unnamed;

public interface ValueSerializer extends KSerializerType {
}
