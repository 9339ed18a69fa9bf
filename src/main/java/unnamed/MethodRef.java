/*
 * A bound method reference, told apart by its tag. Tag 4 is TokenStore.setEntries as the API's
 * join listener: channels the server says must be joined become the session's entries.
 */
package unnamed;

import java.util.List;

public final class MethodRef implements JoinListener {
    public final Object receiver;
    public final String name;
    private final byte tag;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        this.receiver = receiver;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public void onJoinRequired(List details) {
        switch (tag) {
            case 4:
                ((TokenStore) receiver).setEntries(details);
                return;
            default:
                throw new IllegalStateException("no join listener for tag " + tag);
        }
    }
}
