/*
 * Builds a model's list serializer on first use, for the lazy child-serializer slots of the
 * models. The tag chooses the list: 28 is a list of strings (ServerLink.apps), 29 a list of
 * FaqItem and 30 a list of Guide (ContentResponse.faqs and guides). Each is handed out as a
 * KSerializerType, because the serializers cast the lazy value to that type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerInitializer implements Function0<Object> {
    public final byte tag;

    public SerializerInitializer(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 28:
                return new SerializerAdapter(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)));
            case 29:
                return new SerializerAdapter(BuiltinSerializersKt.ListSerializer(FaqItem.Companion.serializer()));
            case 30:
                return new SerializerAdapter(BuiltinSerializersKt.ListSerializer(Guide.Companion.serializer()));
            default:
                throw new IllegalArgumentException("Unknown serializer tag " + this.tag);
        }
    }
}
