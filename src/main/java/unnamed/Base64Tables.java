/*
 * Builds a codec table from the standard Base64 alphabet at class load and exposes it as
 * ENCODE_TABLE.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] ENCODE_TABLE;

    static {
        Bootstrap bootstrap = Bootstrap.INSTANCE;
        ENCODE_TABLE = Codec.fromAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;
        Codec.fromAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
