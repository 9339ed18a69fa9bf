/*
 * Stand-in glue for kotlinx.serialization: hands out any real KSerializer (such as a real
 * ListSerializer) as the renamed KSerializerType, delegating every call to it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Forwards every call to the wrapped KSerializer; the renamed-handle overloads first unwrap a real
 * Encoder from EncoderHandle or a real Decoder from a DecoderBridge.
 */
public final class SerializerAdapter implements KSerializerType {
    public final KSerializer<Object> serializer;

    @SuppressWarnings("unchecked")
    public SerializerAdapter(KSerializer<?> serializer) {
        this.serializer = (KSerializer<Object>) serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.serializer.deserialize(decoder);
    }

    @Override
    public void serialize(EncoderHandle encoder, Object value) {
        this.serializer.serialize(encoder.encoder, value);
    }

    @Override
    public Object deserialize(StreamDecoder decoder) {
        return this.serializer.deserialize(((DecoderBridge) decoder).decoder);
    }

    @Override
    public String toString() {
        return this.serializer.toString();
    }
}
