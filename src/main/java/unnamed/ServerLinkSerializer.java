/*
 * Serializer for ServerLink with a string element link at index 0 and a string-list element apps
 * at index 1, both optional (defaults "" and the empty list). The list serializer is taken lazily
 * from ServerLink.childSerializers.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts ServerLink to and from a two-element structure. deserialize reads elements in whatever
 * order the decoder gives them, until index -1. It records in a bit mask which elements arrived.
 * serialize writes an element only when it differs from its default or the output asks for
 * defaults. Both methods fetch the list serializer from the lazy slot
 * ServerLink.childSerializers[1] on each call, so that slot must yield a KSerializerType.
 */
public final class ServerLinkSerializer implements StructSerializer {
    public static final ServerLinkSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        ServerLinkSerializer serializer = new ServerLinkSerializer();
        INSTANCE = serializer;
        // The two elements, both optional, get indices 0 and 1 in the order of these addElement
        // calls, which the index checks below depend on.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("org.bratavex.vpnbolt.net.ServerLink", serializer, 2);
        generatedDescriptor.addElement("link", true);
        generatedDescriptor.addElement("apps", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        return new KSerializerType[]{TextSerializer.INSTANCE, (KSerializerType) ServerLink.childSerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(InputDecoder decoder) {
        SchemaDescriptor serialDescriptor = descriptor;
        StructReader reader = decoder.beginStructure(serialDescriptor);
        KSerializerType appsSerializer = (KSerializerType) ServerLink.childSerializers[1].getValue();
        String link = null;
        List apps = null;
        // Bit 1 records link and bit 2 records apps.
        int seenMask = 0;
        while (true) {
            int elementIndex = reader.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                break;
            }
            if (elementIndex == 0) {
                link = reader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (elementIndex == 1) {
                apps = (List) reader.readElement(serialDescriptor, 1, appsSerializer, apps);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1 or -1 goes to Checks.unknownIndex, and nothing is
                // built.
                Checks.unknownIndex(elementIndex);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        // For example, input holding only apps gives seenMask 2 and passes link as null.
        return new ServerLink(seenMask, link, apps);
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        ServerLink serverLink = (ServerLink) value;
        SchemaDescriptor serialDescriptor = descriptor;
        EncoderHandle output = encoder.a(serialDescriptor);
        // A field equal to its default is written only when the format asks for defaults.
        if (output.w(serialDescriptor) || !ObjectsEquality.equals(serverLink.link, "")) {
            output.u(serialDescriptor, 0, serverLink.link);
        }
        // The list is compared by equality with EmptyList.INSTANCE, so any empty list counts as
        // the default and is skipped unless defaults are requested.
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(serverLink.apps, EmptyList.INSTANCE)) {
            output.q(serialDescriptor, 1, (KSerializerType) ServerLink.childSerializers[1].getValue(), serverLink.apps);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
