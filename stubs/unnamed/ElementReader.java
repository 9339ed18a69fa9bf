/*
 * Stand-in for kotlinx.serialization.encoding.CompositeDecoder as the renamed structure reader.
 * readElement is decodeSerializableElement.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ElementReader {
    int decodeElementIndex(SerialDescriptor descriptor);

    Object readElement(SerialDescriptor descriptor, int index, KSerializerType serializer, Object previousValue);

    void endStructure(SerialDescriptor descriptor);
}
