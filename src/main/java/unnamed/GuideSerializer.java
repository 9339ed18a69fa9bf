/*
 * Serializer for Guide with three string elements, slug at index 0, title at index 1 and body at
 * index 2, all optional with default "".
 */
package unnamed;

public final class GuideSerializer implements StructSerializer {
    public static final GuideSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        GuideSerializer serializer = new GuideSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.Guide", serializer, 3);
        generatedDescriptor.addElement("slug", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("body", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        TextSerializer textSerializer = TextSerializer.INSTANCE;
        return new KSerializerType[]{textSerializer, textSerializer, textSerializer};
    }

    @Override
    public final Object deserialize(InputDecoder decoder) {
        SchemaDescriptor serialDescriptor = descriptor;
        StructReader reader = decoder.beginStructure(serialDescriptor);
        String slug = null;
        String title = null;
        String body = null;
        // Bit 1 records slug, bit 2 title and bit 4 body.
        int seenMask = 0;
        while (true) {
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                break;
            }
            if (elementIndex == 0) {
                slug = reader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                title = reader.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (elementIndex == 2) {
                body = reader.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            } else {
                Checks.unknownIndex(elementIndex);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        return new Guide(seenMask, slug, title, body);
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        Guide guide = (Guide) value;
        SchemaDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.json.internal.b output = encoder.a(serialDescriptor);
        // A field equal to "" is written only when the format asks for defaults.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(guide.slug, "")) {
            output.u(serialDescriptor, 0, guide.slug);
        }
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(guide.title, "")) {
            output.u(serialDescriptor, 1, guide.title);
        }
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(guide.body, "")) {
            output.u(serialDescriptor, 2, guide.body);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
