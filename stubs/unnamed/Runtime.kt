/*
 * Stands in for the Compose runtime (androidx.compose.runtime) and its Android host. There is one
 * composer class, Composer; UiComposer and ComposerImpl only add other names for its members, and
 * the runtime makes ComposerImpl, so every cast holds. Remembered values live in slots by position
 * inside keyed groups: a group whose key differs at its position starts fresh, and whatever leaves
 * the composition is forgotten (effects are cancelled). Each pass records the layout nodes, texts
 * and click handlers it emits; nothing is measured or drawn. Writing any snapshot state schedules
 * one recomposition of the root, posted to the main looper.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A remembered value that is told when it leaves the composition. */
interface RememberObserver {
    fun onForgotten()
}

/**
 * A keyed group: its child groups and remembered slots in order, and apart from them the values
 * its changed() calls compare against, so a call that runs only on some passes (a short-circuited
 * changed) moves no remembered value.
 */
class Group(@JvmField val key: Int) {
    @JvmField val entries = ArrayList<Any>()
    @JvmField val changes = ArrayList<Any?>()
    @JvmField var fresh = true
}

class Slot(@JvmField var value: Any?)

/** A recorded layout node (text == null) or text; onClick is the node's click handler. */
class RecordNode(@JvmField val text: String?) {
    @JvmField var onClick: Function0<*>? = null
    @JvmField val children = ArrayList<RecordNode>()
}

/** The composition locals in scope: a chain from the innermost provided value outwards. */
class Locals(@JvmField val key: CompositionLocal, @JvmField val value: Any?, @JvmField val parent: Locals?) {
    companion object {
        // ServerPanels: a is the LinkHandler's local, b whether the screen is shown (ads count as seen).
        @JvmField
        val a = UriHandlerLocal.local

        @JvmField
        val b = CompositionLocal { true }

        // LoginFlowLambda.java: LocalCursorBlinkEnabled and LocalWindowInfo.
        @JvmField
        val LOCAL_FLAG: CompositionLocal = LocalKey { true }

        @JvmField
        val LOCAL_PLATFORM: CompositionLocal = LocalKey { PlatformCheck { true } }
    }
}

/** RecomposeScope: updateBlock is the restart block the function registers. */
open class RecomposeScope {
    @JvmField var updateBlock: ComposableLambda? = null
}

open class Composer(@JvmField val composition: Composition) {
    @JvmField var inserting = false
    @JvmField var compoundKeyHash = 0L

    private class Frame(val group: Group, val index: Int, val changeIndex: Int, val hash: Long)

    private var group = composition.root
    private var index = 0
    private var changeIndex = 0
    private val frames = ArrayList<Frame>()
    private var lastSlot: Slot? = null
    private val nodes = ArrayList<RecordNode>()
    @JvmField var locals: Locals? = null

    /** Keeps the other names of inserting and compoundKeyHash equal to them. */
    protected open fun syncAliases() {
        fusing = inserting
        currentKey = compoundKeyHash
    }

    private fun moved() {
        inserting = group.fresh
        syncAliases()
    }

    fun begin(record: RecordNode, rootLocals: Locals?) {
        group = composition.root
        index = 0
        changeIndex = 0
        frames.clear()
        nodes.clear()
        nodes.add(record)
        locals = rootLocals
        compoundKeyHash = 0L
        moved()
    }

    fun end() {
        drop(index)
        while (group.changes.size > changeIndex) group.changes.removeAt(group.changes.size - 1)
        group.fresh = false
    }

    private fun drop(from: Int) {
        val entries = group.entries
        while (entries.size > from) forgetAll(entries.removeAt(entries.size - 1))
    }

    private fun place(entry: Any) {
        drop(index)
        group.entries.add(entry)
    }

    fun startGroup(key: Int) {
        val existing = group.entries.getOrNull(index)
        val child = if (existing is Group && existing.key == key) existing else Group(key).also { place(it) }
        frames.add(Frame(group, index + 1, changeIndex, compoundKeyHash))
        group = child
        index = 0
        changeIndex = 0
        compoundKeyHash = java.lang.Long.rotateLeft(compoundKeyHash, 3) xor key.toLong()
        moved()
    }

    fun endGroup(node: Boolean) {
        end()
        if (node) nodes.removeAt(nodes.size - 1)
        val frame = frames.removeAt(frames.size - 1)
        group = frame.group
        index = frame.index
        changeIndex = frame.changeIndex
        compoundKeyHash = frame.hash
        moved()
    }

    fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    fun endRestartGroup(): RecomposeScope {
        endGroup(false)
        return RecomposeScope()
    }

    fun startReplaceGroup(key: Int) = startGroup(key)

    /** The body always runs: nothing is skipped, so every pass records the whole screen. */
    fun shouldExecute(parametersChanged: Int, flag: Boolean): Boolean = true

    fun skipToGroupEnd() {
        index = group.entries.size
    }

    fun rememberedValue(): Any? {
        val existing = group.entries.getOrNull(index)
        val slot = existing as? Slot ?: Slot(ComposerDefaults.EMPTY).also { place(it) }
        index++
        lastSlot = slot
        return slot.value
    }

    fun updateRememberedValue(value: Any?) {
        val slot = lastSlot!!
        val old = slot.value
        slot.value = value
        if (old !== value) (old as? RememberObserver)?.onForgotten()
    }

    private fun compare(value: Any?, same: (Any?) -> Boolean): Boolean {
        val changes = group.changes
        val i = changeIndex++
        if (i < changes.size) {
            if (same(changes[i])) return false
            changes[i] = value
        } else {
            changes.add(value)
        }
        return true
    }

    fun changed(value: Any?): Boolean = compare(value) { it == value }

    fun changedInstance(value: Any?): Boolean = compare(value) { it === value }

    fun changedInt(value: Int): Boolean = changed(value)

    fun changedFlag(value: Boolean): Boolean = changed(value)

    fun consume(key: CompositionLocal): Any? {
        var l = locals
        while (l != null) {
            if (l.key === key) return l.value
            l = l.parent
        }
        return key.defaultValue()
    }

    fun currentCompositionLocalMap(): LocalMap = LocalMap(locals)

    /** Runs content with value provided for its key. */
    fun provide(value: ProvidedValue, content: ComposableLambda) = provide(value) { content.invoke(this, 0) }

    fun provide(value: ProvidedValue, content: () -> kotlin.Unit) {
        startGroup(PROVIDER_KEY)
        val saved = locals
        locals = Locals(value.key, value.value, saved)
        try {
            content()
        } finally {
            locals = saved
        }
        endGroup(false)
    }

    fun startReusableNode() = startGroup(NODE_KEY)

    fun createNode(factory: Any?) = pushNode()

    fun useNode() = pushNode()

    private fun pushNode() {
        val node = RecordNode(null)
        nodes.last().children.add(node)
        nodes.add(node)
    }

    /** Records a text in the current node. */
    fun text(text: String) {
        nodes.last().children.add(RecordNode(text))
    }

    /** The current node takes the click handler its modifier carries, if any. */
    fun setNodeModifier(modifier: Any?) {
        val click = (modifier as? ModifierChain)?.elements?.lastOrNull { it is ClickElement } as ClickElement?
        if (click != null) nodes.last().onClick = click.onClick
    }

    companion object {
        const val NODE_KEY = 125
        const val PROVIDER_KEY = 201

        /** Tells every remembered value in entry (a slot or a whole group) that it left. */
        @JvmStatic
        fun forgetAll(entry: Any) {
            when (entry) {
                is Group -> entry.entries.asReversed().forEach { forgetAll(it) }
                is Slot -> (entry.value as? RememberObserver)?.onForgotten()
            }
        }
    }

    // ComposeTestResultLambda's names for the members above.
    @JvmField var fusing = false
    @JvmField var currentKey = 0L

    fun stamp(parametersChanged: Int, flag: Boolean) = shouldExecute(parametersChanged, flag)

    fun skip() = skipToGroupEnd()

    fun beget(key: Int) = startReplaceGroup(key)

    fun `yield`(node: Boolean) = endGroup(node)

    fun startNode() = startReusableNode()

    fun truncate(factory: Any?) = createNode(factory)

    fun wrap() = useNode()

    fun state(): ComposerState = currentCompositionLocalMap()

    // Other names ScreenLambda uses (src/main/java/unnamed/ScreenLambda.java).
    fun startDefaults() = startReusableNode()

    fun currentCompositeKeyHash(): CompositeKeyHash = CompositeKeyHash(locals)
}

/** Other names of Composer's members, used by the login screens. */
open class UiComposer(composition: Composition) : Composer(composition) {
    // LoginFlowLambda.java
    fun nextSlot(): Any? = rememberedValue()

    fun updateValue(value: Any?) = updateRememberedValue(value)

    fun currentLocalValues(): LocalValues = LocalValues(locals)
}

/** Other names of Composer's members, used by BoltScreenLambda. */
class ComposerImpl(composition: Composition) : UiComposer(composition) {
    @JvmField var S = false
    @JvmField var T = 0L

    override fun syncAliases() {
        super.syncAliases()
        S = inserting
        T = compoundKeyHash
    }

    fun N(parametersChanged: Int, flag: Boolean) = shouldExecute(parametersChanged, flag)

    fun Q() = skipToGroupEnd()

    fun K(): Any? = rememberedValue()

    fun e0(value: Any?) = updateRememberedValue(value)

    fun h(value: Any?) = changedInstance(value)

    fun f(value: Any?) = changed(value)

    fun j(key: CompositionLocal): Any? = consume(key)

    fun V(key: Int) = startReplaceGroup(key)

    fun p(node: Boolean) = endGroup(node)

    fun Y() = startReusableNode()

    fun k(factory: Any?) = createNode(factory)

    fun h0() = useNode()

    fun l(): LocalMap = currentCompositionLocalMap()

    // ServerPanels' names: startRestartGroup, endRestartGroup, changed(Int), changed(Boolean).
    fun W(key: Int) = startRestartGroup(key)

    fun r(): RecomposeScopeImpl {
        endGroup(false)
        return RecomposeScopeImpl()
    }

    fun d(value: Int) = changedInt(value)

    fun g(value: Boolean) = changedFlag(value)
}

/**
 * One composition of a root content on the main thread: its slots, its coroutine scope (main
 * dispatcher), the back handlers of the last pass and the record of what the last pass showed.
 */
class Composition(@JvmField val context: Context, private val content: ComposableLambda) {
    @JvmField val root = Group(0)
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val composer = ComposerImpl(this)
    private val handler = Handler(Looper.getMainLooper())
    private var pending = false
    private var disposed = false
    @JvmField var record = RecordNode(null)
    private val backHandlers = ArrayList<Pair<Boolean, Function0<*>>>()

    init {
        // A composition left from an earlier application (another test host) is dropped.
        live.filter { it.context.applicationContext !== context.applicationContext }.forEach { it.dispose() }
        live.add(this)
        (context as? BaseActivity)?.composition = this
    }

    fun compose() {
        pending = false
        if (disposed) return
        val next = RecordNode(null)
        backHandlers.clear()
        composer.begin(next, Locals(AndroidLocals.localContext, context, null))
        content.invoke(composer, 1)
        composer.end()
        record = next
    }

    fun schedule() {
        if (pending || disposed) return
        pending = true
        handler.post { compose() }
    }

    fun addBackHandler(enabled: Boolean, onBack: Function0<*>) {
        backHandlers.add(enabled to onBack)
    }

    /** The last enabled back handler of the pass handles back; false when there is none. */
    fun handleBack(): Boolean {
        val handler = backHandlers.lastOrNull { it.first } ?: return false
        handler.second.invoke()
        return true
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        live.remove(this)
        root.entries.asReversed().forEach { entry -> Composer.forgetAll(entry) }
        root.entries.clear()
        scope.cancel()
    }

    /** The screen as indented lines; a clickable node is one line, its label in brackets. */
    fun dump(): String {
        val out = StringBuilder()
        dumpChildren(record, 0, out)
        return out.toString().trimIndent()
    }

    private fun dumpChildren(node: RecordNode, depth: Int, out: StringBuilder) {
        for (child in node.children) {
            when {
                child.text != null -> out.append("  ".repeat(depth)).append(child.text).append('\n')
                child.onClick != null -> out.append("  ".repeat(depth)).append('[').append(label(child)).append("]\n")
                else -> dumpChildren(child, if (visible(child) > 1) depth + 1 else depth, out)
            }
        }
    }

    private fun visible(node: RecordNode): Int = node.children.sumOf {
        if (it.text != null || it.onClick != null) 1 else minOf(visible(it), 1)
    }

    private fun label(node: RecordNode): String {
        val texts = ArrayList<String>()
        fun collect(n: RecordNode) {
            n.text?.let { texts.add(it) }
            n.children.forEach { collect(it) }
        }
        collect(node)
        return texts.joinToString(" ")
    }

    /** Runs the click handler of the node labelled label (else of the first whose label holds it). */
    fun click(label: String): Boolean {
        val clickable = ArrayList<RecordNode>()
        fun collect(n: RecordNode) {
            if (n.onClick != null) clickable.add(n) else n.children.forEach { collect(it) }
        }
        collect(record)
        val node = clickable.firstOrNull { label(it) == label } ?: clickable.firstOrNull { label in label(it) } ?: return false
        node.onClick!!.invoke()
        return true
    }

    companion object {
        private val live = CopyOnWriteArrayList<Composition>()

        /** A snapshot state was written: every live composition recomposes once. */
        @JvmStatic
        fun stateChanged() {
            for (composition in live) composition.schedule()
        }
    }
}
