/*
 * Stand-in for kotlinx.serialization.internal.GeneratedSerializer (a plugin-style serializer that
 * reads through the InputDecoder handle).
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface StructSerializer extends KSerializerType, GeneratedSerializer<Object> {
    Object deserialize(InputDecoder decoder);

    @Override
    default Object deserialize(StreamDecoder decoder) {
        return deserialize((InputDecoder) decoder);
    }
}
