/*
 * Stands in for the compose pieces that ServerPanels and ComposeTestResultLambda use under their
 * own names: LazyListScope's item and items (PanelScope), ComposableLambdaImpl, the restart scope
 * (RecomposeScopeImpl), LaunchedEffect's block (ComposeEffect), material3 Text (TextHelpers),
 * TextAlign (Spacing), the typography and its local (AppLocals, TypeStyle, TypographyLocals,
 * LocalContent), column measure policies (rows: LoginUi.kt), Arrangement.spacedBy (ContainerSpec),
 * the node setters (NodeSetter), Modifier and its helpers, tween (AnimationSpecs, TweenSpec),
 * fadeIn/slideInVertically data (TransitionValue, Lookahead, Wrapper), MutableTransitionState,
 * AnimatedVisibility, take (ListTake), the list builder (ItemList) and string concatenation
 * (StringHash). Nothing is measured, drawn or animated.
 */
package unnamed

/** LazyListScope: every item is composed, in a group keyed by the item's key. */
class PanelScope(private val composer: Composer) : LazyListScope(composer) {
    private fun keyed(key: Any?, content: () -> Unit) {
        composer.startGroup(key.hashCode())
        content()
        composer.endGroup(false)
    }

    companion object {
        /** item(key) { content }. */
        @JvmStatic
        fun f0(scope: PanelScope, key: Any?, content: ComposableLambdaImpl) =
            scope.keyed(key) { content.invoke(LayoutScope.INSTANCE, scope.composer, 0) }

        /** items(count, key) { index -> content }. */
        @JvmStatic
        fun g0(scope: PanelScope, count: Int, key: Function1<Any?, Any?>?, content: ComposableLambdaImpl, mask: Int) {
            for (i in 0 until count) {
                scope.keyed(key?.invoke(i) ?: i) { content.invoke(LayoutScope.INSTANCE, i, scope.composer, 0) }
            }
        }

        @JvmStatic
        fun g0(scope: PanelScope, count: Int, key: Function1<Any?, Any?>?, content: ComposableLambdaImpl) = g0(scope, count, key, content, 0)
    }
}

/** ComposableLambdaImpl, also for item content (index, composer, changed). */
class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any?) : ContentLambda(key, tracked, block), Function4<Any?, Any?, Any?, Any?, Any?> {
    fun e(composer: Any?, changed: Int): Any? = invoke(composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startGroup(key)
        // A plain class cast: Kotlin's cast to a function type goes by the lowest arity a class
        // implements, and an item lambda may also be a three-argument one.
        (Function4::class.java as Class<Function4<Any?, Any?, Any?, Any?, Any?>>).cast(block).invoke(scope, index, c, changed)
        c.endGroup(false)
        return kotlin.Unit
    }
}

/** RecomposeScopeImpl: d is the restart block (updateBlock). */
class RecomposeScopeImpl : RecomposeScope() {
    @JvmField
    var d: ComposableLambda? = null
}

/** LaunchedEffect's block: a suspend function of the effect's coroutine scope. */
abstract class ComposeEffect : suspend (kotlinx.coroutines.CoroutineScope) -> Any?

/** The composition locals at a point (CompositionLocalMap), under two more names. */
interface PanelCompositionLocals

interface ComposerState

/** material3 Text (CloseableUtils.b: ScreenLambdaStubs.kt). */
object TextHelpers {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, mask: Int,
    ) = c.text(text)
}

/** TextAlign under another name (3 Center). */
class Spacing(value: Int) : TextAlign(value)

/** TextStyle; copy keeps the style. */
open class TypeStyle : TextStyle() {
    companion object {
        @JvmStatic
        fun copy(style: TypeStyle, color: Long, fontSize: Long, weight: Any?, family: Any?, spacing: Long, lineHeight: Long, direction: Any?, mask: Int): TypeStyle = style
    }
}

/** Typography under ServerPanels' name (the same fields as Typography). */
open class AppLocals : Typography()

object TypographyLocals {
    @JvmField
    val a = TextStyleLocals.current
}

object LocalContent {
    @JvmField
    val localTheme = TextStyleLocals.current as LocalKey
}

/** A ComposeUiNode setter. */
interface NodeSetter

/** Modifier: what the modifier calls return. */
interface Modifier : ModifierTarget

class ModifierRoot private constructor() : ModifierChain() {
    companion object {
        @JvmField
        val INSTANCE = ModifierRoot()
    }
}

object ModifierHelpers {
    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun alpha(m: ModifierTarget?, fraction: Float): Modifier = m.chain() as Modifier
}

/** Alignment.Horizontal. */
class HorizontalAlignment(name: String) : AlignmentValue(name)

/** Arrangement.spacedBy under another name. */
class ContainerSpec(space: Float, rtlMirror: Boolean, alignment: Any?) : SpacedAligned(space, rtlMirror, alignment)

class ColumnMeasurePolicy : ColumnPolicy()

class RowMeasurePolicy : RowPolicy()

/** columnMeasurePolicy. */
object ColumnMeasurePolicies {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = ColumnPolicy()
}

object Columns {
    @JvmStatic
    fun column(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = ColumnMeasurePolicy()
}

object Arrangements {
    /** Arrangement.Top. */
    @JvmField
    val top = SpacedArrangementImpl()
}

/** tween(durationMillis, delayMillis, easing). */
object AnimationSpecs {
    @JvmStatic
    fun q0(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int) = TweenSpec(durationMillis, delayMillis)
}

/** An EnterTransition's data: a fade (its spec) and a slide. */
class TransitionValue(@JvmField val fade: Any?, @JvmField val slide: Lookahead?, changeSize: Any?, scale: Any?, hold: Any?, mask: Int) : TransitionData()

/** slideInVertically's offset: IntSize -> IntOffset(0, offsetY(height)). */
class Wrapper(private val offsetY: ValueCallback, private val tag: Byte) : ValueCallback {
    override fun invoke(size: Any?): Any? {
        val y = offsetY.invoke((size as Long).toInt()) as Int
        return y.toLong() and 0xFFFFFFFFL
    }
}

/** MutableTransitionState: c is the target state. */
class MutableTransitionState(initial: Any?) {
    @JvmField
    val c = SnapshotState(initial)
}

object AnimatedVisibilities {
    /** AnimatedVisibility(state, ...): the content shows at its target at once. */
    @JvmStatic
    fun show(state: MutableTransitionState, content: ComposableFunction, c: Composer) {
        if (state.c.value == true) content.invoke(LayoutScope.INSTANCE, c, 0)
    }
}

/** take(n). */
object ListTake {
    @JvmStatic
    fun L0(list: Iterable<*>, n: Int): List<*> = list.take(n)
}

/** A list builder; a() is its size. */
class ItemList : ArrayList<Any?>() {
    fun a(): Int = size
}

/** String concatenation. */
object StringHash {
    @JvmStatic
    fun g(prefix: String, value: Int): String = prefix + value

    @JvmStatic
    fun h(prefix: String, value: Any?): String = prefix + value
}
