/*
 * Stand-in for kotlinx.serialization.encoding.Decoder as the renamed decoder handle that opens a
 * structure.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface StreamReader extends StreamDecoder {
    ElementReader beginStructure(SerialDescriptor descriptor);
}
