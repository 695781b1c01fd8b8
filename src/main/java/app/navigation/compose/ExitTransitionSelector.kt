/*
 * Chooses the exit animation for the destination being left, mirroring the enter selector. The
 * flag in `popState` picks between the pop-exit and plain exit tables in TransitionMaps. The route
 * lookup climbs from the outgoing destination up through its parent graphs, and the first non-null
 * transition is used. If none is found, the caller-supplied default is used.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import kotlin.jvm.internal.Lambda

class ExitTransitionSelector(
    val popState: PopState,
    val popExitTransition: (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition,
    val exitTransition: (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition,
) : Lambda(1), Function1<AnimatedContentScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition {
        // `initialState` is the outgoing entry, so its routes decide the exit. A destination of
        // any other navigator type fails this cast.
        val destination = scope.initialState.destination as AnimatedComposeNavigator.Destination
        return if (popState.state.value) {
            var result: ExitTransition? = null
            // The innermost destination is checked first. For example, if both a screen's route
            // and its parent graph's route have entries, the screen's own entry is used.
            for (entry in destination.hierarchy) {
                // A null result from the table does not end the loop; the search continues to the
                // enclosing graph.
                result = TransitionMaps.popExitTransitions[entry.route]?.invoke(scope)
                if (result != null) break
            }
            // This default applies only when the whole hierarchy yielded no pop-exit transition.
            result ?: popExitTransition.invoke(scope)
        } else {
            var result: ExitTransition? = null
            for (entry in destination.hierarchy) {
                result = TransitionMaps.exitTransitions[entry.route]?.invoke(scope)
                if (result != null) break
            }
            result ?: exitTransition.invoke(scope)
        }
    }
}
