/*
 * Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics throw helpers and
 * kotlinx.serialization's unknown-field check), gathered under one holder name. It also holds
 * Coil's EventListener.Factory.NONE as defaultEventListenerFactory.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.UnknownFieldException;

public class Checks {
    public static final Object defaultEventListenerFactory = new Object();

    private Checks() {
    }

    /** The same holder as a tagged value: tag 2 is spacedBy's default alignment. */
    public Checks(byte tag) {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void d() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unknownElement(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    // CoroutineStateMachine (through ResultUtils): kotlin.Result's throwOnFailure, which Kotlin
    // code cannot call.
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
