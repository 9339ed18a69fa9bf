/*
 * Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (renamed; the real one).
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface DescriptorType extends SerialDescriptor {
}
