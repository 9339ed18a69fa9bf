/*
 * The companion of ServerLink: hands out its serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ServerLinkCompanion {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final KSerializer<ServerLink> serializer() {
        return (KSerializer) ServerLinkSerializer.INSTANCE;
    }
}
