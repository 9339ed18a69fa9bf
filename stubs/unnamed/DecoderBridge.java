/*
 * Stand-in glue for kotlinx.serialization: gives a real Decoder, and the CompositeDecoder it
 * opens, the renamed decoder handles that the hand-written serializers read through.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public final class DecoderBridge implements InputDecoder {
    public final Decoder decoder;

    public DecoderBridge(Decoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public int decodeInt() {
        return this.decoder.decodeInt();
    }

    @Override
    public StructReader beginStructure(SerialDescriptor descriptor) {
        return new Composite(this.decoder.beginStructure(descriptor));
    }

    /**
     * The structure reader over a real CompositeDecoder.
     */
    public static final class Composite implements StructReader {
        public final CompositeDecoder decoder;

        public Composite(CompositeDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public int decodeElementIndex(SerialDescriptor descriptor) {
            return this.decoder.decodeElementIndex(descriptor);
        }

        @Override
        public Object readElement(SerialDescriptor descriptor, int index, KSerializerType serializer, Object previousValue) {
            return this.decoder.decodeSerializableElement(descriptor, index, serializer, previousValue);
        }

        @Override
        public String decodeStringElement(SerialDescriptor descriptor, int index) {
            return this.decoder.decodeStringElement(descriptor, index);
        }

        @Override
        public void endStructure(SerialDescriptor descriptor) {
            this.decoder.endStructure(descriptor);
        }
    }
}
