/*
 * Stand-in for kotlin.collections.EmptyList under another name; it is the same shared empty list.
 */
package unnamed;

public final class NoElementsList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private NoElementsList() {
    }
}
