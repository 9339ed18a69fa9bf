/*
 * Serializer for JoinChannel with two string elements, title at index 0 and url at index 1. A
 * single instance and its descriptor are created once at class load. deserialize reads elements in
 * any order until the reader reports -1. serialize writes each field through the output handle.
 */
package unnamed;

public final class JoinChannelSerializer implements StructSerializer {
    public static final JoinChannelSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        JoinChannelSerializer serializer = new JoinChannelSerializer();
        INSTANCE = serializer;
        // The descriptor is given the serializer instance and two elements, each added with the
        // flag true.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.JoinChannel", serializer, 2);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("url", true);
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
        String title = null;
        String url = null;
        boolean reading = true;
        // Bit 1 records title and bit 2 records url. For example, input with only url leaves title
        // null and passes mask 2 to the JoinChannel constructor.
        int seenMask = 0;
        while (reading) {
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex == 1) {
                        url = reader.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        // Any index other than 0, 1 or -1 goes to Checks.unknownIndex.
                        Checks.unknownIndex(elementIndex);
                        return null;
                    }
                } else {
                    title = reader.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        reader.endStructure(serialDescriptor);
        return new JoinChannel(seenMask, title, url);
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        JoinChannel joinChannel = (JoinChannel) value;
        joinChannel.getClass();
        String url = joinChannel.url;
        String title = joinChannel.title;
        SchemaDescriptor serialDescriptor = descriptor;
        EncoderHandle output = encoder.a(serialDescriptor);
        // A field equal to "" is written only when the output check passes; any other value is
        // always written.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(title, "")) {
            output.u(serialDescriptor, 0, title);
        }
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(url, "")) {
            output.u(serialDescriptor, 1, url);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
