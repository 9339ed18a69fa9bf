/*
 * Serializer for ContentResponse with three elements, faq, guides and article, at indices 0, 1 and
 * 2. The descriptor, childSerializers, deserialize and serialize must all keep that index order.
 * The two list serializers are taken lazily from ContentResponse.serializers.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSerializer implements Codec {
    public static final ContentSerializer INSTANCE = new ContentSerializer();
    private static final Descriptor descriptor;

    static {
        // Each element is added with the flag set to true. The order of the addElement calls fixes
        // the indices used below.
        DescriptorBuilder builder = new DescriptorBuilder("org.bratavex.vpnbolt.net.Content", INSTANCE, 3);
        builder.addElement("faq", true);
        builder.addElement("guides", true);
        builder.addElement("article", true);
        descriptor = builder;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        LazyProvider[] serializers = ContentResponse.serializers;
        return new KSerializerType[]{(KSerializerType) serializers[0].getValue(), (KSerializerType) serializers[1].getValue(), ArticleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(StreamReader decoder) {
        Descriptor descriptor = ContentSerializer.descriptor;
        ElementReader input = decoder.beginStructure(descriptor);
        LazyProvider[] serializers = ContentResponse.serializers;
        boolean reading = true;
        int seen = 0;
        List faq = null;
        List guides = null;
        Article article = null;
        // Reads elements until decodeElementIndex returns -1, passing each slot's previous value
        // to readElement.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            article = (Article) input.readElement(descriptor, 2, ArticleSerializer.INSTANCE, article);
                            // seen records which elements arrived: bit 1 for faq, 2 for guides and
                            // 4 for article. An input with only guides and article gives 6, which
                            // goes to the ContentResponse constructor.
                            seen |= 4;
                        } else {
                            // An index outside 0 to 2 goes to Checks.unknownElement, and the
                            // method returns null without calling endStructure.
                            Checks.unknownElement(index);
                            return null;
                        }
                    } else {
                        guides = (List) input.readElement(descriptor, 1, (KSerializerType) serializers[1].getValue(), guides);
                        seen |= 2;
                    }
                } else {
                    faq = (List) input.readElement(descriptor, 0, (KSerializerType) serializers[0].getValue(), faq);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(descriptor);
        return new ContentResponse(seen, faq, guides, article);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        ContentResponse content = (ContentResponse) value;
        Article article = content.article;
        List guides = content.guides;
        List faqs = content.faqs;
        Descriptor descriptor = ContentSerializer.descriptor;
        EncoderHandle structure = encoder.a(descriptor);

        LazyProvider[] serializers = ContentResponse.serializers;
        boolean encodeDefaults = structure.w(descriptor);
        EmptyList empty = EmptyList.INSTANCE;
        // Default values are only written when the format asks for them.
        if (encodeDefaults || !Intrinsics.areEqual(faqs, empty)) {
            structure.q(descriptor, 0, (KSerializerType) serializers[0].getValue(), faqs);
        }

        // Each field is checked against its own default: an empty list for faq and guides, and a
        // newly built Article for article.
        if (structure.w(descriptor) || !Intrinsics.areEqual(guides, empty)) {
            structure.q(descriptor, 1, (KSerializerType) serializers[1].getValue(), guides);
        }

        if (structure.w(descriptor) || !Intrinsics.areEqual(article, new Article())) {
            structure.q(descriptor, 2, ArticleSerializer.INSTANCE, article);
        }

        // Closes the structure after all three conditional writes.
        structure.v(descriptor);
    }

}
