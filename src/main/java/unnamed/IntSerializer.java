/*
 * Serializer for Kotlin Int values under the "kotlin.Int" primitive descriptor. One shared
 * INSTANCE is enough because it holds no per-use state.
 */
package unnamed;

public final class IntSerializer implements KSerializerType {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        // Accepts any Number and converts it with intValue, so a Long or Double is truncated. A
        // non-Number value fails the cast.
        encoder.k(((Number) value).intValue());
    }

    @Override
    public final Object deserialize(StreamDecoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final DescriptorType getDescriptor() {
        return descriptor;
    }
}
