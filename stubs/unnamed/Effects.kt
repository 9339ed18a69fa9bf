/*
 * Stands in for Compose's effect and remember helpers (remember, LaunchedEffect,
 * rememberCoroutineScope, collectAsState, LifecycleEventEffect, BackHandler, rememberSaveable):
 * effects run on the composition's main-dispatcher scope, start again when a key changes and are
 * cancelled when they leave the composition.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A coroutine scope tied to the composition (rememberCoroutineScope). */
class CompositionScope(parent: CoroutineScope) : unnamed.CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = parent.coroutineContext + Job(parent.coroutineContext[Job])

    override fun onForgotten() = coroutineContext.cancel()
}

object Effects {
    private class Effect(val keys: List<Any?>, val job: Job) : RememberObserver {
        override fun onForgotten() = job.cancel()
    }

    private class LifecycleObserver(val activity: BaseActivity, val event: LifecycleEvent) : RememberObserver, (LifecycleEvent) -> kotlin.Unit {
        var callback: Function0<*>? = null

        override fun invoke(event: LifecycleEvent) {
            if (event == this.event) callback?.invoke()
        }

        override fun onForgotten() = activity.unobserve(this)
    }

    @JvmStatic
    fun <T> remember(c: Composer, init: () -> T): T {
        val value = c.rememberedValue()
        if (value !== ComposerDefaults.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        return init().also { c.updateRememberedValue(it) }
    }

    @JvmStatic
    fun launched(c: Composer, keys: List<Any?>, block: suspend (CoroutineScope) -> Any?) {
        val old = c.rememberedValue()
        if (old is Effect && old.keys == keys) return
        c.updateRememberedValue(Effect(keys, c.composition.scope.launch { block(this) }))
    }

    /** createCompositionCoroutineScope: the caller remembers it. */
    @JvmStatic
    fun scope(c: Composer): CompositionScope = CompositionScope(c.composition.scope)

    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, c: Composer): SnapshotState {
        val state = remember(c) { SnapshotState(flow.value) }
        launched(c, listOf(flow, state)) { flow.collect { state.value = it } }
        return state
    }

    @JvmStatic
    fun onLifecycleEvent(event: LifecycleEvent, owner: Any?, onEvent: Function0<*>, c: Composer) {
        val activity = (owner ?: c.consume(AndroidLocals.localContext)) as BaseActivity
        val observer = remember(c) { LifecycleObserver(activity, event).also { activity.observe(it) } }
        observer.callback = onEvent
    }

    // LoginFlowLambda.java
    /** LaunchedEffect(key1, key2, block): block is a suspend lambda (scope, continuation). */
    @JvmStatic
    fun launch(key1: Any?, key2: Any?, block: ComposableLambda, c: Composer) = launched(c, listOf(key1, key2)) { scope ->
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
    }
}

object CommandRunner {
    @JvmStatic
    fun onLifecycleEvent(event: LifecycleEvent, owner: Any?, onEvent: Function0<*>, c: Composer, changed: Int) =
        Effects.onLifecycleEvent(event, owner, onEvent, c)

    // TimeoutCommand: Coil's crossfade runs on a drawable; nothing is drawn here.
    @JvmStatic
    fun run(description: CommandDescription) {
    }
}

object Saveables {
    @JvmStatic
    fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: Any?, init: Function0<*>, c: Composer, changed: Int): Any? =
        Effects.remember(c) { init.invoke() }

    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, c: Composer, changed: Int): Any? =
        Effects.remember(c) { init.invoke() }
}

/** A Saver made of its save and restore lambdas; nothing outlives the process here. */
class StateSaver(@JvmField val save: Any?, @JvmField val restore: Any?, @JvmField val tag: Byte)

/** The nav controller's save lambda (tag 25). */
class EasingCurve(@JvmField val tag: Byte)

/** The nav controller's restore lambda (tag 9). */
class ContextFunction(@JvmField val context: android.content.Context, @JvmField val tag: Byte)

/** rememberNavController's initializer (tag 5): a new controller. */
class ContextInitializer(@JvmField val context: android.content.Context, @JvmField val tag: Byte) : Action {
    override fun invoke(): Any? = NavController(context)
}

/** CoroutineScope.launch(context, start, block) with defaults. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT) { block(this) }
}
