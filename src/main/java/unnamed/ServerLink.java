/*
 * Holds a serializable pair of a link string and an app list, with value equality over both
 * fields.
 */
package unnamed;

import java.util.List;

public final class ServerLink {
    public static final ServerLinkCompanion Companion = new ServerLinkCompanion();
    public static final LazyValue[] childSerializers;
    public final String link;
    public final List apps;

    static {
        // Only the list field gets a child serializer, and it is created lazily. The slot for the
        // string is null.
        SerializerInitializer initializer = new SerializerInitializer((byte) 28);
        childSerializers = new LazyValue[]{null, StateFactory.lazy(LazyMode.PUBLICATION, initializer)};
    }

    public static kotlinx.serialization.KSerializer<ServerLink> serializer() {
        return Companion.serializer();
    }

    /**
     * Bit 1 of mask marks link as present and bit 2 marks apps. A field that is missing takes its
     * default, so mask = 1 gives the passed link with an empty list.
     */
    public ServerLink(int mask, String link, List apps) {
        if ((mask & 1) == 0) {
            this.link = "";
        } else {
            this.link = link;
        }
        if ((mask & 2) == 0) {
            this.apps = EmptyList.INSTANCE;
        } else {
            this.apps = apps;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerLink)) {
            return false;
        }
        ServerLink serverLink = (ServerLink) obj;
        if (!ObjectsEquality.areEqual(this.link, serverLink.link)) {
            return false;
        }
        return ObjectsEquality.areEqual(this.apps, serverLink.apps);
    }

    public final int hashCode() {
        // Combines the fields as 31 * link hash + apps hash, using the same two fields that equals
        // compares.
        return this.apps.hashCode() + (this.link.hashCode() * 31);
    }

    public final String toString() {
        return "ServerLink(link=" + this.link + ", apps=" + this.apps + ")";
    }
}
