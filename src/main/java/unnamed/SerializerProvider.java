/*
 * Hands out the shared ConfigSerializer instance as the ValueSerializer.
 */
package unnamed;

public final class SerializerProvider {
    public final ValueSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
