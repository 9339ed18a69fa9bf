/*
 * The companion of VoteResult: hands out its serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VoteResultCompanion {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final KSerializer<VoteResult> serializer() {
        return (KSerializer) VoteResultSerializer.INSTANCE;
    }
}
