/*
 * Stand-in for kotlinx.serialization.encoding.Decoder as the renamed decoder handle (the part the
 * primitive serializers use). DecoderBridge backs it with a real Decoder.
 */
package unnamed;

public interface StreamDecoder {
    int decodeInt();
}
