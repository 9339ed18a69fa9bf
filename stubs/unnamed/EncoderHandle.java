/*
 * Stand-in for the encoder handle of kotlinx.serialization's JSON internals that the hand-written
 * serializers write through. It wraps a real Encoder, or the CompositeEncoder that
 * a(...) opens: a = beginStructure, w = shouldEncodeElementDefault, q = encodeSerializableElement,
 * u = encodeStringElement, v = endStructure, k = encodeInt.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class EncoderHandle {
    /**
     * The encoder of a single value; null in a handle made by a(...).
     */
    public final Encoder encoder;
    /**
     * The open structure; null in a handle over a single value.
     */
    public final CompositeEncoder composite;

    public EncoderHandle(Encoder encoder) {
        this.encoder = encoder;
        this.composite = null;
    }

    public EncoderHandle(CompositeEncoder composite) {
        this.encoder = null;
        this.composite = composite;
    }

    public final EncoderHandle a(SerialDescriptor descriptor) {
        return new EncoderHandle(this.encoder.beginStructure(descriptor));
    }

    /**
     * Whether elements equal to their default are written too. Json answers from its
     * encodeDefaults setting for every element, so element 0 is asked.
     */
    public final boolean w(SerialDescriptor descriptor) {
        return this.composite.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void q(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value) {
        this.composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void u(SerialDescriptor descriptor, int index, String value) {
        this.composite.encodeStringElement(descriptor, index, value);
    }

    public final void v(SerialDescriptor descriptor) {
        this.composite.endStructure(descriptor);
    }

    public final void k(int value) {
        this.encoder.encodeInt(value);
    }
}
