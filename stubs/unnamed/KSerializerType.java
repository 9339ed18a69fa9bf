/*
 * Stand-in for kotlinx.serialization.KSerializer as the renamed serializer type. It extends the
 * real KSerializer, and its default methods wrap the real Encoder and Decoder in the renamed
 * handles, so the real Json drives the hand-written serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface KSerializerType extends KSerializer<Object> {
    void serialize(EncoderHandle encoder, Object value);

    Object deserialize(StreamDecoder decoder);

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new EncoderHandle(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize((StreamDecoder) new DecoderBridge(decoder));
    }
}
