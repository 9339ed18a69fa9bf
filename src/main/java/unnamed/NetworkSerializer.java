/*
 * Serializer for Network with a string element name at index 0 and a boolean element ok at index
 * 1, both optional (defaults "" and false). The boolean goes through the real Boolean serializer.
 */
package unnamed;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Both methods work from the one static descriptor and the shared boolean serializer. deserialize
 * reads element indices from the reader until it reaches the end marker, decodes each field it
 * meets and records it in seenMask, then builds Network from the mask and the decoded values.
 * serialize writes each field in index order and skips a field that holds its default unless the
 * format asks for defaults.
 */
public final class NetworkSerializer implements StructSerializer {
    public static final NetworkSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;
    private static final KSerializerType booleanSerializer = new SerializerAdapter(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));

    static {
        NetworkSerializer serializer = new NetworkSerializer();
        INSTANCE = serializer;
        // The descriptor takes the serializer itself and an element count of 2, so INSTANCE has to
        // be assigned first. The elements are added in index order, name at 0 and ok at 1.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.Network", serializer, 2);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("ok", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        // The array's order matches the element indices: the text serializer for name at 0, the
        // boolean one for ok at 1.
        return new KSerializerType[]{TextSerializer.INSTANCE, booleanSerializer};
    }

    @Override
    public final Object deserialize(InputDecoder decoder) {
        SchemaDescriptor serialDescriptor = descriptor;
        StructReader reader = decoder.beginStructure(serialDescriptor);
        String name = null;
        boolean ok = false;
        // Bit 1 records name and bit 2 records ok.
        int seenMask = 0;
        while (true) {
            // An index of -1 means the structure has no more elements, and elements may come in
            // any order.
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                break;
            }
            if (elementIndex == 0) {
                name = reader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                // readElement returns an Object, which is cast to Boolean and unboxed.
                ok = ((Boolean) reader.readElement(serialDescriptor, 1, booleanSerializer, null)).booleanValue();
                seenMask |= 2;
            } else {
                // Any index other than 0 or 1 goes to Checks.unknownIndex.
                Checks.unknownIndex(elementIndex);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        // Network gets the mask so it can tell an absent field from a decoded one. For input
        // holding only ok, the mask is 2 and name is still null.
        return new Network(seenMask, name, ok);
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        Network network = (Network) value;
        SchemaDescriptor serialDescriptor = descriptor;
        EncoderHandle output = encoder.a(serialDescriptor);
        // A field equal to its default is written only when the format asks for defaults.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(network.name, "")) {
            output.u(serialDescriptor, 0, network.name);
        }
        // ok defaults to false, so a true value is always written.
        if (output.w(serialDescriptor) || network.ok) {
            output.q(serialDescriptor, 1, booleanSerializer, Boolean.valueOf(network.ok));
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
