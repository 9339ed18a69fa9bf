/*
 * Stands in for the Android host pieces of androidx (activity, lifecycle, core-splashscreen,
 * edge-to-edge, compose-ui's ComposeView and the view-tree owner lookups). Nothing is drawn: the
 * splash screen and system-bar styling do nothing, and ContentView holds a composition whose
 * record dump() prints and click() acts on.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import org.bratavex.vpnbolt.R

/** ComponentActivity: its lifecycle events reach observers; back goes to the composition first. */
open class BaseActivity : Activity() {
    @JvmField
    var composition: Composition? = null
    private val observers = ArrayList<(LifecycleEvent) -> kotlin.Unit>()
    private var reached = -1

    /** A new observer first gets the events up to the current state, as LifecycleRegistry does. */
    fun observe(observer: (LifecycleEvent) -> kotlin.Unit) {
        observers.add(observer)
        for (i in 0..reached) observer(LifecycleEvent.entries[i])
    }

    fun unobserve(observer: (LifecycleEvent) -> kotlin.Unit) {
        observers.remove(observer)
    }

    private fun dispatch(event: LifecycleEvent, level: Int) {
        reached = level
        observers.toList().forEach { it(event) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatch(LifecycleEvent.ON_CREATE, 0)
    }

    override fun onStart() {
        super.onStart()
        dispatch(LifecycleEvent.ON_START, 1)
    }

    override fun onResume() {
        super.onResume()
        dispatch(LifecycleEvent.ON_RESUME, 2)
    }

    override fun onPause() {
        dispatch(LifecycleEvent.ON_PAUSE, 1)
        super.onPause()
    }

    override fun onStop() {
        dispatch(LifecycleEvent.ON_STOP, 0)
        super.onStop()
    }

    override fun onDestroy() {
        dispatch(LifecycleEvent.ON_DESTROY, -1)
        composition?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (composition?.handleBack() != true) super.onBackPressed()
    }
}

/** The splash screen (SplashScreen.Impl): nothing is shown, so it keeps nothing on screen. */
open class LaunchScreen(@JvmField val activity: Activity) {
    @JvmField
    var condition: Function0<*>? = null

    fun install() {}

    fun setCondition(condition: Function0<*>) {
        this.condition = condition
    }
}

class LaunchScreenApi31(activity: Activity) : LaunchScreen(activity)

/** SystemBarStyle(lightScrim, darkScrim, detectDarkMode). */
class BarStyle(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: ScrimProvider)

/** The dark-mode check of a bar style (tag 16): is the configuration in night mode. */
class ScrimProvider(@JvmField val tag: Byte) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** EdgeToEdgeImpl: there are no bars to style here. */
open class BarsDetector {
    open fun applyTo(window: Window) {}
}

class DetectorApi35 : BarsDetector()

class DetectorApi30 : BarsDetector()

class DetectorApi29 : BarsDetector()

class DetectorApi28 : BarsDetector()

class DetectorApi26 : BarsDetector()

class DetectorDefault : BarsDetector()

/** Applies the two bar styles to the window (tag 0); there are no bars to style here. */
class BarsApplier(
    @JvmField val detector: BarsDetector,
    @JvmField val statusBarStyle: BarStyle,
    @JvmField val navigationBarStyle: BarStyle,
    @JvmField val activity: Activity,
    @JvmField val view: View,
    @JvmField val tag: Byte,
) : Runnable {
    override fun run() {}
}

/** A hidden view that applies the bar styles again when the configuration changes. */
class ProbeView(private val applier: BarsApplier, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applier.run()
    }
}

/** ComposeView: setContent composes content at once, then on every scheduled recomposition. */
class ContentView(context: Context) : View(context) {
    private var composition: Composition? = null

    fun setParentCompositionContext(parent: Any?) {}

    fun setContent(content: ComposableLambda) {
        composition?.dispose()
        composition = Composition(context, content).also { it.compose() }
    }

    fun dump(): String = composition?.dump().orEmpty()

    fun click(label: String): Boolean = composition?.click(label) ?: false
}

object ComposeLayout {
    @JvmField
    val LAYOUT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

internal fun findTag(view: View, id: Int): Any? {
    var current: View? = view
    while (current != null) {
        current.getTag(id)?.let { return it }
        current = current.parent as? View
    }
    return null
}

object LifecycleOwnerLookup {
    @JvmStatic
    fun find(view: View): Any? = findTag(view, R.id.view_tree_lifecycle_owner)
}

object ViewModelStoreLookup {
    @JvmStatic
    fun find(view: View): Any? = findTag(view, R.id.view_tree_view_model_store_owner)
}
