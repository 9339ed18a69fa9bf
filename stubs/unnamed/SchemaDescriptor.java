/*
 * Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (renamed; the real one).
 */
package unnamed;

public interface SchemaDescriptor extends DescriptorType {
}
