/*
 * Stands in for navigation-compose: a controller with a back stack of route entries and their
 * arguments, a graph of route templates ("config/{id}"), navigate with launchSingleTop, popping,
 * and NavHost, which composes the top entry and pops on back while there is more than one entry.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class Navigator(@JvmField val name: String)

class NavigatorProvider {
    private val navigators = HashMap<String, Navigator>()

    fun getNavigator(name: String): Navigator = navigators.getOrPut(name) { Navigator(name) }
}

/** NavType: how an argument is parsed from a route and read from a Bundle. */
class ArgType(private val parse: (String) -> Any) {
    fun parseValue(text: String): Any = parse(text)

    @Suppress("DEPRECATION")
    fun get(key: String, bundle: Bundle): Any? = bundle.get(key)

    fun valueEquals(a: Any?, b: Any?): Boolean = a == b

    companion object {
        @JvmField
        val LONG = ArgType { it.toLong() }
    }
}

/** NavArgument. */
class ArgumentSpec(@JvmField val type: ArgType)

class RouteMatch(@JvmField val destination: Destination, @JvmField val arguments: Bundle)

/** A destination's route template and arguments; matchRoute fills the arguments from a route. */
class DestinationImpl(@JvmField val route: Any?, @JvmField val arguments: LinkedHashMap<String, ArgumentSpec>) {
    @JvmField
    var destination: Any? = null

    private val names = Regex("\\{([^}/]+)\\}").findAll(route as String).map { it.groupValues[1] }.toList()
    private val pattern = Regex("^" + (route as String).replace(Regex("\\{[^}/]+\\}"), "([^/]+)") + "$")

    fun matchRoute(route: String): RouteMatch? {
        val match = pattern.matchEntire(route) ?: return null
        val bundle = Bundle()
        names.forEachIndexed { i, name ->
            val text = match.groupValues[i + 1]
            val value = try {
                arguments[name]?.type?.parseValue(text) ?: text
            } catch (e: NumberFormatException) {
                return null
            }
            if (value is Long) bundle.putLong(name, value) else bundle.putString(name, value.toString())
        }
        return RouteMatch(destination as Destination, bundle)
    }
}

class Destination(route: String, arguments: LinkedHashMap<String, ArgumentSpec>) {
    @JvmField
    val impl = DestinationImpl(route, arguments).also { it.destination = this }

    @JvmField
    val navigatorName = "composable"

    @JvmField
    var content: ((BackStackEntry, Composer) -> kotlin.Unit)? = null
}

class BackStackEntry(@JvmField val destination: Destination, val arguments: Bundle?, @JvmField val id: Int)

/** The back stack, bottom first; peek is the top entry or null. */
class EntryDeque : ArrayList<BackStackEntry>() {
    fun peek(): BackStackEntry? = lastOrNull()
}

class NavOptionsBuilder {
    @JvmField
    var launchSingleTop = false
}

class RouteController {
    @JvmField val backStack = EntryDeque()
    @JvmField val currentEntry = backStack
    @JvmField val navigatorProvider = NavigatorProvider()
    @JvmField val graph = LinkedHashMap<String, Destination>()
    private val changes = SnapshotState(0)
    private var nextId = 1

    fun currentDestination(): Destination? = backStack.peek()?.destination

    private fun changed() {
        changes.value = changes.value as Int + 1
    }

    fun push(destination: Destination, arguments: Bundle?, singleTop: Boolean) {
        // navigation-compose keeps the top entry on launchSingleTop and only updates its
        // arguments; here it is replaced by a new entry with a new id, so NavHost opens a fresh
        // group and that entry's remembered state is dropped.
        if (singleTop && backStack.peek()?.destination === destination) backStack.removeAt(backStack.size - 1)
        backStack.add(BackStackEntry(destination, arguments, nextId++))
        changed()
    }

    /** Pops the entries above popUpTo (and popUpTo itself when inclusive); true if any went. */
    fun popEntries(navigators: List<*>, popUpTo: Destination, inclusive: Boolean, saveState: Boolean): Boolean {
        // navigators and saveState are ignored; in navigation-compose saveState keeps the popped
        // entries' state for a later restoreState.
        if (backStack.none { it.destination === popUpTo }) return false
        var popped = false
        while (backStack.isNotEmpty()) {
            val top = backStack.last()
            if (top.destination === popUpTo && !inclusive) break
            backStack.removeAt(backStack.size - 1)
            popped = true
            if (top.destination === popUpTo) break
        }
        if (popped) changed()
        return popped
    }

    fun dispatchDestinationChanged(): Boolean = backStack.isNotEmpty()

    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        changed()
        return true
    }
}

/** NavHostController. */
open class AppNavigator(@JvmField val context: Context) {
    @JvmField
    val controller = RouteController()

    fun navigate(route: String, builder: (NavOptionsBuilder) -> kotlin.Unit) {
        for (destination in controller.graph.values) {
            val match = destination.impl.matchRoute(route) ?: continue
            val options = NavOptionsBuilder().also(builder)
            controller.push(destination, match.arguments, options.launchSingleTop)
            return
        }
        throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph")
    }
}

class NavController(context: Context) : AppNavigator(context)

class NavGraphBuilder(private val controller: RouteController) {
    /** A destination for route; on later passes only its content is updated. */
    fun composable(route: String, arguments: Map<String, ArgType> = emptyMap(), content: (BackStackEntry, Composer) -> kotlin.Unit) {
        val destination = controller.graph.getOrPut(route) {
            Destination(route, arguments.mapValuesTo(LinkedHashMap()) { ArgumentSpec(it.value) })
        }
        destination.content = content
    }
}

object NavHosts {
    @JvmStatic
    fun navHost(navigator: AppNavigator, startRoute: String, c: Composer, graph: (NavGraphBuilder) -> kotlin.Unit) {
        c.startGroup(NAV_HOST_KEY)
        val controller = navigator.controller
        graph(NavGraphBuilder(controller))
        if (controller.backStack.isEmpty()) {
            val start = controller.graph.getValue(startRoute)
            controller.backStack.add(BackStackEntry(start, Bundle(), 0))
        }
        LayoutUtils.backHandler(controller.backStack.size > 1, { controller.popBackStack() }, c, 0)
        val entry = controller.backStack.last()
        c.startGroup(entry.id)
        entry.destination.content!!.invoke(entry, c)
        c.endGroup(false)
        c.endGroup(false)
    }

    private const val NAV_HOST_KEY = 301
}

/** A read-only view of a map (kotlin's toMap view). */
object MapUtils {
    /**
     * The same map is returned, so later changes to it show through, while kotlin's toMap copies
     * into a new map.
     */
    @JvmStatic
    fun readOnly(map: Map<*, *>): Map<*, *> = map
}
