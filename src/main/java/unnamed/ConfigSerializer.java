/*
 * The serializer of ConfigResponse (a config's encrypted detail) under the app's serializer
 * types: every call goes to the serializer the Kotlin plugin made for ConfigResponse.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ConfigSerializer implements Codec, ValueSerializer {
    public static final ConfigSerializer INSTANCE = new ConfigSerializer();
    @SuppressWarnings("unchecked")
    private static final GeneratedSerializer<Object> real =
            (GeneratedSerializer<Object>) (GeneratedSerializer<?>) ConfigResponse.Companion.serializer();

    private ConfigSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return real.childSerializers();
    }

    @Override
    public final Object deserialize(StreamReader decoder) {
        return real.deserialize(((DecoderBridge) decoder).decoder);
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        real.serialize(encoder.encoder, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }
}
