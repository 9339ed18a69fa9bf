/*
 * Stand-in for kotlinx.serialization.encoding.Decoder as the renamed decoder handle whose
 * structure reader also reads string elements.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface InputDecoder extends StreamReader {
    @Override
    StructReader beginStructure(SerialDescriptor descriptor);
}
