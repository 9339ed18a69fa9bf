/*
 * Stand-in for kotlinx.serialization.internal.GeneratedSerializer (a plugin-style serializer that
 * reads through the StreamReader handle), and for okio's ByteString.encodeUtf8 through
 * fromAlphabet.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface Codec extends KSerializerType, GeneratedSerializer<Object> {
    Object deserialize(StreamReader decoder);

    @Override
    default Object deserialize(StreamDecoder decoder) {
        return deserialize((StreamReader) decoder);
    }

    static Alphabet fromAlphabet(String alphabet) {
        return new Alphabet(alphabet.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The UTF-8 bytes of an alphabet string.
     */
    final class Alphabet {
        public final byte[] table;

        public Alphabet(byte[] table) {
            this.table = table;
        }
    }
}
