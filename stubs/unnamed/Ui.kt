/*
 * Stands in for compose-ui, compose-foundation, material3 and compose-animation under the names
 * the app's files use. Modifiers only carry what the record needs (click handlers); layout values
 * (measure policies, alignments, shapes, colours, padding) are plain values, because nothing is
 * measured or drawn. Texts and clickable nodes go into the composition's record. Animations jump
 * to their target; a pager composes its current page; a lazy list composes all its items.
 */
package unnamed

/** Modifier. */
interface ModifierTarget {
    fun add(element: Any): Modifier

    // ImageContent, LoginFlowLambda: Modifier.then, the other modifier's elements after this one's.
    fun then(other: ModifierTarget?): Modifier = (other as? ModifierChain)?.elements.orEmpty().fold(chain()) { m, e -> m.add(e) }
}

/** A modifier chain; add is Modifier.then. */
open class ModifierChain(@JvmField val elements: List<Any>) : Modifier {
    constructor() : this(emptyList())

    override fun add(element: Any): Modifier = ModifierChain(elements + element)

    // ImageContent: Modifier.Companion.then(m), which is m.
    companion object {
        @JvmStatic
        fun of(m: ModifierTarget?): ModifierTarget? = m
    }
}

/** A click handler on a modifier (Modifier.clickable). */
class ClickElement(@JvmField val onClick: Function0<*>)

/** The empty Modifier (Modifier.Companion). */
class EmptyModifier private constructor() : ModifierChain() {
    companion object {
        @JvmField
        val DEFAULT = EmptyModifier()

        // ServerPanels' name.
        @JvmField
        val b = DEFAULT

        // ScreenLambda's name for it.
        @JvmField
        val PRIMARY = DEFAULT
    }
}

/** RowScope.weight(weight, fill). */
open class LayoutWeight(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierChain()

class InteractionSource

/** WindowInsets. */
class Insets

internal fun ModifierTarget?.chain(): Modifier = this as? Modifier ?: EmptyModifier.DEFAULT

object Clickables {
    @JvmStatic
    fun clickable(m: ModifierTarget?, source: InteractionSource?, indication: Any?, onClick: Function0<*>): Modifier = m.chain().add(ClickElement(onClick))
}

object ClickableModifiers {
    @JvmStatic
    fun K(m: ModifierTarget?, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, mask: Int): Modifier = m.chain().add(ClickElement(onClick))
}

object LayoutUtils {
    @JvmField
    val fillMaxSize: Modifier = EmptyModifier.DEFAULT

    @JvmStatic
    fun fillMaxWidth(m: ModifierTarget?, fraction: Float): Modifier = m.chain()

    @JvmStatic
    fun size(m: ModifierTarget?, size: Float): Modifier = m.chain()

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun provide(value: ProvidedValue, content: ComposableLambda, c: Composer, changed: Int) = c.provide(value, content)

    /** BackHandler(enabled, onBack): the last enabled handler of a pass gets back presses. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, c: Composer, changed: Int) = c.composition.addBackHandler(enabled, onBack)
}

object SizeModifiers {
    @JvmStatic
    fun u(m: ModifierTarget?, fraction: Float): Modifier = m.chain()

    @JvmStatic
    fun J(m: ModifierTarget?, size: Float): Modifier = m.chain()
}

object RowScopeInstance {
    @JvmStatic
    fun a(weight: Float): Modifier = LayoutWeight(weight, true)
}

object ModifierUtils {
    @JvmField
    val RECTANGLE = Any()

    @JvmField
    val NAV_BAR_INSETS = Insets()

    @JvmStatic
    fun background(m: ModifierTarget?, color: Long, shape: Any?): Modifier = m.chain()

    @JvmStatic
    fun insetsPadding(m: ModifierTarget?, insets: Insets?): Modifier = m.chain()

    /** materializeModifier: the chain as it is. */
    @JvmStatic
    fun materialize(c: Composer, m: ModifierTarget?): Modifier = m.chain()

    // ComposeTestResultLambda's name.
    @JvmStatic
    fun modifierFor(c: Composer, m: ModifierTarget?): Modifier = m.chain() as Modifier
    // LoginFlowLambda.java
    @JvmField
    val DEFAULT_SHAPE = RECTANGLE

    @JvmField
    val FIELD_DEFAULTS = FieldDefaults()
}

object MaterializeAndBackground {
    @JvmField
    val j = ModifierUtils.RECTANGLE

    @JvmStatic
    fun t(c: Composer, m: ModifierTarget?): Modifier = m.chain()

    @JvmStatic
    fun h(m: ModifierTarget?, color: Long, shape: Any?): Modifier = m.chain()
}

object Shapes {
    @JvmField
    val PILL = Any()

    // ScreenLambda: the column measure policy under this holder's name.
    @JvmStatic
    fun remember(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = ElevationState()

    // LoginFlowLambda.java
    @JvmField
    val ROUND = object : ShapeSpec {}

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun fill(m: ModifierTarget?, fraction: Float): Modifier = m.chain()
}

object RoundedShapes {
    @JvmField
    val c = Any()
}

object ColorPalette {
    /** The edge-to-edge implementation chosen once per process. */
    @JvmField
    var detector: BarsDetector? = null

    @JvmStatic
    fun clip(m: ModifierTarget?, shape: Any?): Modifier = m.chain()

    // EdgeEffectDrawNode, SizeConfig, ImageContent, AnimatedBackgroundInvoker: Float.roundToInt,
    // DpSize(width, height) packed, a text field's size modifier and the Primary colour token.
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    @JvmStatic
    fun sizeOf(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun withLayout(m: ModifierTarget?): Modifier = m.chain()

    @JvmField
    val DEFAULT: Any = "Primary"
}

object ColorOps {
    @JvmStatic
    fun alpha(color: Long): Float = ((color ushr 56) and 0xFF) / 255f

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255).toLong() shl 56)
}

object ColorWithAlpha {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = ColorOps.withAlpha(alpha, color)
}

/** An alignment value. */
open class AlignmentValue(@JvmField val name: String)

/** A ComposeUiNode setter (SetMeasurePolicy, SetResolvedCompositionLocals, ...). */
class NamedNodeSetter(@JvmField val name: String) : NodeSetter

open class MeasurePolicy(@JvmField val kind: String)

open class ColumnPolicy : MeasurePolicy("column")

open class RowPolicy : MeasurePolicy("row")

object LayoutNodes {
    @JvmField val center = AlignmentValue("center")
    @JvmField val centerHorizontally = AlignmentValue("centerHorizontally")
    @JvmField val start = AlignmentValue("start")
    @JvmField val centerVertically = AlignmentValue("centerVertically")
    @JvmField val contentCenter = AlignmentValue("center")
    @JvmField val setMeasurePolicy = NamedNodeSetter("measurePolicy")
    @JvmField val setLocalMap = NamedNodeSetter("localMap")
    @JvmField val setCompositeKeyHash = NamedNodeSetter("compositeKeyHash")
    @JvmField val setModifier = NamedNodeSetter("modifier")

    // ComposeTestResultLambda: the LayoutNode constructor under its ModifierNodeElement-like name.
    @JvmField val CONSTRUCTOR: NodeFactory = object : NodeFactory() {
        override fun createNode(): UiNode = object : UiNode() {}

        override fun updateNode(node: UiNode) {}
    }
}

object LayoutNodeKeys {
    @JvmField val q = LayoutNodes.centerVertically
    @JvmField val p = AlignmentValue("top")
    @JvmField val F = LayoutNodes.setMeasurePolicy
    @JvmField val E = LayoutNodes.setLocalMap
    @JvmField val G = LayoutNodes.setCompositeKeyHash
    @JvmField val D = LayoutNodes.setModifier

    // ServerPanels: Alignment.CenterHorizontally.
    @JvmField val t = HorizontalAlignment("centerHorizontally")
}

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = MeasurePolicy("box")
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = ColumnPolicy()
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = RowPolicy()
}

object RowMeasurePolicies {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = RowPolicy()
}

/** Updater.set: only the modifier matters to the record (its click handler). */
object ResultUtils {
    @JvmStatic
    fun setValue(setter: NamedNodeSetter, c: Composer, value: Any?) {
        if (setter === LayoutNodes.setModifier) c.setNodeModifier(value)
    }

    @JvmStatic
    fun initNode(c: Composer) {}

    // CoroutineStateMachine: a failed kotlin.Result throws its exception.
    @JvmStatic
    fun throwOnFailure(result: Any?) = Checks.throwOnFailure(result)

    // ComposeTestResultLambda's names.
    @JvmStatic
    fun applySetter(setter: NodeSetter, c: Composer, value: Any?) = setValue(setter as NamedNodeSetter, c, value)

    @JvmStatic
    fun markKeyHash(c: Composer) = initNode(c)

    // ScreenLambda's and LoginFlowLambda's names for them.
    @JvmStatic
    fun set(setter: NamedNodeSetter, c: Composer, value: Any?) = setValue(setter, c, value)

    @JvmStatic
    fun end(c: Composer) = initNode(c)

    @JvmStatic
    fun init(c: Composer) = initNode(c)

    /** A round icon button (mode 1 of LoginFlowLambda, not shown anywhere): a clickable node. */
    @JvmStatic
    fun show(
        shape: ShapeSpec?, icon: IconSpec?, size: IconSize?, a: Any?, b: Any?, d: Any?, enabled: Boolean, e: Any?,
        onChange: ValueCallback, c: Composer, changed: Int,
    ) = node(c, Clickables.clickable(null, null, null) { onChange.invoke(null) }) {}
}

object Updater {
    @JvmStatic
    fun E(setter: NamedNodeSetter, c: Composer, value: Any?) = ResultUtils.setValue(setter, c, value)

    @JvmStatic
    fun C(c: Composer) = ResultUtils.initNode(c)
}

object NodeUpdates {
    @JvmStatic
    fun setKeyHash(hash: Int, c: Composer, setter: NamedNodeSetter, target: Composer) {}
}

object CompositeKeyHashUpdater {
    @JvmStatic
    fun p(hash: Int, c: Composer, setter: NamedNodeSetter, target: Composer) {}
}

object NodeConstructors {
    @JvmField
    val LAYOUT_NODE = NodeUpdater()
}

object LayoutNodeConstructor {
    @JvmField
    val U = NodeConstructors.LAYOUT_NODE
}

/** ComposeUiNode.Companion. */
object UiNodeFactory {
    @JvmField
    val COMPANION = Any()
}

object UiNodeCompanion {
    @JvmField
    val c = UiNodeFactory.COMPANION
}

/** A layout node of the record holding content; modifier may carry a click handler. */
fun node(c: Composer, modifier: ModifierTarget?, content: () -> Unit) {
    c.startReusableNode()
    c.createNode(NodeConstructors.LAYOUT_NODE)
    c.setNodeModifier(modifier)
    content()
    c.endGroup(true)
}

/** material3 Text. */
object TextViews {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, mask: Int,
    ) = c.text(text)
}

object MaterialText {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, mask: Int,
    ) = c.text(text)
}

open class Painter(@JvmField val id: Int)

object Painters {
    @JvmStatic
    fun painterResource(id: Int, c: Composer, changed: Int) = Painter(id)
}

object PainterResources {
    @JvmStatic
    fun G(id: Int, c: Composer, changed: Int) = Painter(id)
}

/** material3 Icon: an image, not a text of the record. */
object IconViews {
    @JvmStatic
    fun icon(painter: Painter, description: String?, modifier: Any?, tint: Long, c: Composer, changed: Int) {}
}

object MaterialIcon {
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Any?, tint: Long, c: Composer, changed: Int) {}
}

/** material3 Scaffold: a node holding the top bar, the content and then the bottom bar. */
object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Any?, topBar: ComposableLambda?, bottomBar: ComposableLambda?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Insets?, content: ComposableFunction, c: Composer, changed: Int,
    ) {
        node(c, modifier as ModifierTarget?) {
            topBar?.invoke(c, 0)
            content.invoke(insets ?: Insets(), c, 0)
            bottomBar?.invoke(c, 0)
        }
    }
}

/** material3's small composables the app's own screens are made of. */
object Material3 {
    @JvmStatic
    fun Text(text: String, c: Composer) = c.text(text)

    @JvmStatic
    fun Button(onClick: Function0<*>, c: Composer, content: () -> Unit) = node(c, Clickables.clickable(null, null, null, onClick), content)

    @JvmStatic
    fun Column(c: Composer, content: () -> Unit) = node(c, null, content)

    @JvmStatic
    fun Row(c: Composer, content: () -> Unit) = node(c, null, content)

    /** CircularProgressIndicator: a node with nothing to read. */
    @JvmStatic
    fun CircularProgressIndicator(c: Composer) = node(c, null) {}
}

/** LazyListScope: every item is composed. */
open class LazyListScope(private val c: Composer) {
    fun item(content: () -> Unit) = content()

    fun items(count: Int, content: (Int) -> Unit) {
        for (i in 0 until count) {
            c.startGroup(i)
            content(i)
            c.endGroup(false)
        }
    }
}

object LazyLists {
    @JvmStatic
    fun LazyColumn(c: Composer, content: LazyListScope.() -> Unit) = node(c, null) { LazyListScope(c).content() }
}

/** A pager's state: its current page, also as a flow; scrolling jumps to the page. */
class PagerState(initialPage: Int, private val pageCount: Function0<*>) {
    private val page = SnapshotState(initialPage)
    private val pages = kotlinx.coroutines.flow.MutableStateFlow(initialPage)

    @JvmField
    val currentPageFlow: kotlinx.coroutines.flow.StateFlow<Int> = pages

    fun currentPage(): Int = page.value as Int

    fun pageCount(): Int = pageCount.invoke() as Int

    suspend fun scrollToPage(target: Int) {
        val clamped = target.coerceIn(0, maxOf(pageCount() - 1, 0))
        page.value = clamped
        pages.value = clamped
    }

    suspend fun animateScrollToPage(target: Int) = scrollToPage(target)
}

object Pagers {
    @JvmStatic
    fun rememberPagerState(initialPage: Int, pageCount: Function0<*>, c: Composer, changed: Int): PagerState =
        Effects.remember(c) { PagerState(initialPage, pageCount) }

    /** HorizontalPager: the current page is composed, in a group keyed by its index. */
    @JvmStatic
    fun horizontalPager(state: PagerState, modifier: ModifierTarget?, c: Composer, pageContent: (Int) -> Unit) {
        node(c, modifier) {
            val page = state.currentPage()
            c.startGroup(page)
            pageContent(page)
            c.endGroup(false)
        }
    }
}

/** animateFloatAsState: the value is the target at once. */
object FloatAnimations {
    @JvmStatic
    fun animate(target: Float, spec: Any?, label: String?, c: Composer, changed: Int, mask: Int): ReadableState {
        val state = Effects.remember(c) { SnapshotState(target) }
        state.value = target
        return state
    }
}

/** tween(durationMillis, delayMillis, easing). */
open class TweenSpec(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int)

/** A merged holder; tween is compose-animation's. */
object ComposableContentFactory {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int) = TweenSpec(durationMillis, delayMillis)

    // ScaffoldInvoker: material3 AlertDialog, drawn by its content lambda (title, text, then the
    // dismiss and confirm buttons); a dismiss by tapping outside does not happen here.
    @JvmStatic
    fun createScaffold(
        onDismissRequest: Action?, confirmButton: ContentLambda, modifier: ModifierTarget?, dismissButton: ContentLambda?,
        title: ContentLambda?, text: ContentLambda?, shape: CornerShape?, containerColor: Long, iconColor: Long,
        titleColor: Long, textColor: Long, properties: PaddingSpec?, c: Composer, changed: Int, changed1: Int,
    ) = node(c, modifier) {
        AnimatedBackgroundInvoker(title, text, shape, containerColor, iconColor, titleColor, textColor, dismissButton, confirmButton).invoke(c, 0)
    }

    // ComposableContentInvoker: foundation's basic text field, a node of the record.
    @JvmStatic
    fun createContent(
        source: ViewSource?, handler: ValueCallback?, anchor: ModifierTarget?, state: ComposeState?, scope: ModifierScope?,
        onChanged: ValueCallback?, shape: ShapeSpec?, enabled: Boolean, count: Int, visible: Int, color: ColorSpec?,
        textStyle: TextStyleSpec?, active: Boolean, content: ContentLambda?, c: Composer, changed: Int, changed1: Int,
    ) = node(c, anchor) {}
}

/** ComposableLambdaImpl: invoking it runs its block inside a group keyed by key. */
open class ContentLambda(@JvmField val key: Int, tracked: Boolean, @JvmField var block: Any?) : ComposableLambda, ComposableFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startGroup(key)
        (block as (Any?, Any?) -> Any?).invoke(c, changed)
        c.endGroup(false)
        return kotlin.Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startGroup(key)
        (block as (Any?, Any?, Any?) -> Any?).invoke(argument, c, changed)
        c.endGroup(false)
        return kotlin.Unit
    }
}

/** GraphicsLayerScope: what a graphicsLayer block sets. Nothing is drawn, so no block runs. */
class LayerProperties {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
}

object ComposableLambdas {
    /** rememberComposableLambda(key, block): one remembered lambda whose block follows the latest. */
    @JvmStatic
    fun remember(key: Int, block: Any, c: Composer): ContentLambda {
        val lambda = Effects.remember(c) { ContentLambda(key, true, block) }
        lambda.block = block
        return lambda
    }

    @JvmStatic
    fun graphicsLayer(m: ModifierTarget?, block: Function1<*, *>): Modifier = m.chain()

    // AnimatedBackgroundInvoker.
    @JvmStatic
    fun rememberComposable(key: Int, block: Any, c: Composer): ContentLambda = remember(key, block, c)
}

/** Lifecycle.Event. */
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
