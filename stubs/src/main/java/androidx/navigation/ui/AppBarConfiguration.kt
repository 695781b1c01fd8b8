// Stand-in: androidx.navigation:navigation-ui, which the registry does not serve. The app bar
// configuration (top-level destinations, an openable drawer, the fallback for Up) and the Toolbar
// hook-up that titles the bar from the destination label and sends Up to the NavController.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?,
) {
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    /** A destination is top-level when it or one of the graphs holding it is in the set. */
    fun isTopLevelDestination(destination: NavDestination): Boolean {
        var current: NavDestination? = destination
        while (current != null) {
            if (current.id in topLevelDestinations) return true
            current = current.parent
        }
        return false
    }

    class Builder(topLevelDestinationIds: Set<Int>) {
        private val topLevelDestinations = topLevelDestinationIds.toMutableSet()
        private var openableLayout: Openable? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        /** The graph's start destination, followed through nested graphs, is the top level. */
        constructor(navGraph: NavGraph) : this(setOf(startDestinationOf(navGraph).id))

        constructor(vararg topLevelDestinationIds: Int) : this(topLevelDestinationIds.toSet())

        fun setOpenableLayout(openableLayout: Openable?) = apply { this.openableLayout = openableLayout }

        fun setFallbackOnNavigateUpListener(listener: OnNavigateUpListener?) =
            apply { fallbackOnNavigateUpListener = listener }

        fun build() = AppBarConfiguration(topLevelDestinations, openableLayout, fallbackOnNavigateUpListener)
    }

    private companion object {
        fun startDestinationOf(graph: NavGraph): NavDestination {
            var destination: NavDestination = graph
            while (destination is NavGraph) {
                destination = destination.findNode(destination.startDestinationId) ?: break
            }
            return destination
        }
    }
}

fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false },
): AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener)
    .build()

fun AppBarConfiguration(
    navGraph: NavGraph,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false },
): AppBarConfiguration = AppBarConfiguration.Builder(navGraph)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener)
    .build()
