/*
 * Serializer for Article with two string elements, title at index 0 and body at index 1, both
 * optional with default "".
 */
package unnamed;

public final class ArticleSerializer implements StructSerializer {
    public static final ArticleSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        ArticleSerializer serializer = new ArticleSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.Article", serializer, 2);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("body", true);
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
        String body = null;
        // Bit 1 records title and bit 2 records body.
        int seenMask = 0;
        while (true) {
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                break;
            }
            if (elementIndex == 0) {
                title = reader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                body = reader.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                Checks.unknownIndex(elementIndex);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        return new Article(seenMask, title, body);
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        Article article = (Article) value;
        SchemaDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.json.internal.b output = encoder.a(serialDescriptor);
        // A field equal to "" is written only when the format asks for defaults.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(article.title, "")) {
            output.u(serialDescriptor, 0, article.title);
        }
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(article.body, "")) {
            output.u(serialDescriptor, 1, article.body);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
