/*
 * Serializer for FaqItem with two string elements, question at index 0 and answer at index 1,
 * both optional with default "".
 */
package unnamed;

public final class FaqItemSerializer implements StructSerializer {
    public static final FaqItemSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        FaqItemSerializer serializer = new FaqItemSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.FaqItem", serializer, 2);
        generatedDescriptor.addElement("question", true);
        generatedDescriptor.addElement("answer", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        TextSerializer textSerializer = TextSerializer.INSTANCE;
        return new KSerializerType[]{textSerializer, textSerializer};
    }

    @Override
    public final Object deserialize(InputDecoder decoder) {
        SchemaDescriptor serialDescriptor = descriptor;
        StructReader reader = decoder.beginStructure(serialDescriptor);
        String question = null;
        String answer = null;
        // Bit 1 records question and bit 2 records answer.
        int seenMask = 0;
        while (true) {
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                break;
            }
            if (elementIndex == 0) {
                question = reader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                answer = reader.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                Checks.unknownIndex(elementIndex);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        return new FaqItem(seenMask, question, answer);
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        FaqItem item = (FaqItem) value;
        SchemaDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.json.internal.b output = encoder.a(serialDescriptor);
        // A field equal to "" is written only when the format asks for defaults.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(item.question, "")) {
            output.u(serialDescriptor, 0, item.question);
        }
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(item.answer, "")) {
            output.u(serialDescriptor, 1, item.answer);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
