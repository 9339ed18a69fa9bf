/*
 * The companion of Network: hands out its serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NetworkCompanion {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final KSerializer<Network> serializer() {
        return (KSerializer) NetworkSerializer.INSTANCE;
    }
}
