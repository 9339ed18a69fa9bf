/*
 * Stand-in for kotlinx.serialization.internal.StringSerializer as a renamed serializer: it
 * delegates to the real String serializer.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Hands every call to the built-in String serializer; the EncoderHandle and StreamDecoder
 * overloads first unwrap the Encoder or Decoder they carry.
 */
public final class TextSerializer implements KSerializerType {
    public static final TextSerializer INSTANCE = new TextSerializer();
    private static final KSerializer<String> real = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private TextSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, (String) value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(EncoderHandle encoder, Object value) {
        serialize(encoder.encoder, value);
    }

    @Override
    public Object deserialize(StreamDecoder decoder) {
        return deserialize(((DecoderBridge) decoder).decoder);
    }
}
