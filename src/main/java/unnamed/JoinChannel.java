/*
 * A channel the user has to join before the API serves them: its title and its link. The
 * join_required error lists these in its details.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class JoinChannel {
    public final String title;
    public final String url;

    /**
     * Bit 1 of mask marks title as present and bit 2 marks url; a missing field is "".
     */
    public JoinChannel(int mask, String title, String url) {
        this.title = (mask & 1) != 0 ? title : "";
        this.url = (mask & 2) != 0 ? url : "";
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static KSerializer<JoinChannel> serializer() {
        return (KSerializer) JoinChannelSerializer.INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinChannel)) {
            return false;
        }
        JoinChannel channel = (JoinChannel) obj;
        return ObjectsEquality.areEqual(this.title, channel.title) && ObjectsEquality.areEqual(this.url, channel.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "JoinChannel(title=" + this.title + ", url=" + this.url + ")";
    }
}
