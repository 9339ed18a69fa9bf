/*
 * Stand-in for kotlin.jvm.internal.Intrinsics (equality, lateinit failure), the coroutine
 * context "plus" operator and material3's HorizontalDivider, gathered under one holder name. isUsable is the app's own address rule
 * that CustomDns calls through this holder.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;

public final class ObjectsEquality {
    private ObjectsEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean q(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void fail(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        fail(name);
    }

    /** A divider line: nothing the record reads. */
    public static void divider(Object modifier, float thickness, long color, Composer composer, int changed, int mask) {
    }

    public static CoroutineContext withDispatcher(CoroutineContext job, CoroutineContext dispatcher) {
        return job.plus(dispatcher);
    }

    /**
     * An answer is usable unless it is a wildcard, link-local, site-local (private) or multicast
     * address, which is what a poisoned resolver hands out.
     */
    public static boolean isUsable(InetAddress address) {
        return !(address.isAnyLocalAddress() || address.isLinkLocalAddress()
                || address.isSiteLocalAddress() || address.isMulticastAddress());
    }

    // ImageContent: the text field's selection modifier, which the record does not need.
    public static ModifierTarget withSelection(ModifierTarget modifier, SelectionManager manager) {
        return modifier;
    }
}
