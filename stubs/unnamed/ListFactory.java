/*
 * Stand-in for a merged holder: kotlin.collections.CollectionsKt.listOf and its index-overflow
 * throw, and Compose's collectAsState, LaunchedEffect, rememberCoroutineScope and WindowInsets
 * (see Effects.kt).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public class ListFactory {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Kotlin's listOf returns the array's asList view, whose set writes through to the array, or
     * EmptyList for no elements; here the array is always wrapped unmodifiable, even when empty.
     */
    public static List listOf(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static SnapshotState collectAsState(StateFlow flow, Composer composer) {
        return Effects.collectAsState(flow, composer);
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        Effects.launched(composer, Collections.singletonList(key), block);
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        Effects.launched(composer, Arrays.asList(key1, key2), block);
    }

    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return Effects.scope(composer);
    }

    public static Insets windowInsets(int sides, int mask) {
        return new Insets();
    }

    // ServerPanels: createListBuilder, build, throwIndexOverflow, rememberCoroutineScope and
    // LaunchedEffect with two keys.
    public static ItemList w() {
        return new ItemList();
    }

    public static ItemList o(ItemList list) {
        return list;
    }

    public static void Z() {
        throwIndexOverflow();
    }

    public static CoroutineScope t(Composer composer) {
        return rememberCoroutineScope(composer);
    }

    public static void i(Object key1, Object key2, ComposeEffect block, Composer composer) {
        launchedEffectTwoKeys(key1, key2, block, composer);
    }
}
