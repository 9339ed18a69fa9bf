/*
 * Stand-in for kotlinx.serialization.encoding.CompositeDecoder as the renamed structure reader
 * that also reads string elements.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface StructReader extends ElementReader {
    String decodeStringElement(SerialDescriptor descriptor, int index);
}
