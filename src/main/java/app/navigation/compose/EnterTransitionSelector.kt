/*
 * Chooses the enter animation for the destination being navigated to. When `popState` reports a
 * pop, it uses the pop-enter table in TransitionMaps; otherwise it uses the plain enter table. The
 * lookup walks the destination's hierarchy from the destination itself up through its parent
 * graphs, and the first non-null result wins. If nothing is found, the caller-supplied default is
 * used.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import kotlin.jvm.internal.Lambda

class EnterTransitionSelector(
    val popState: PopState,
    val popEnterTransition: (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition,
    val enterTransition: (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition,
) : Lambda(1), Function1<AnimatedContentScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        // `targetState` is the incoming entry. A destination of any other navigator type fails
        // this cast.
        val destination = scope.targetState.destination as AnimatedComposeNavigator.Destination
        return if (popState.state.value) {
            var result: EnterTransition? = null
            // The hierarchy runs from the destination itself up through its parent graphs. So a
            // transition registered for a nested graph's route covers all its children, unless a
            // child route has its own entry.
            for (entry in destination.hierarchy) {
                // A missing route, or a function that returns null, does not stop the walk; the
                // search moves on to the next parent.
                result = TransitionMaps.popEnterTransitions[entry.route]?.invoke(scope)
                if (result != null) break
            }
            // This fallback runs only when no level of the hierarchy produced a transition.
            result ?: popEnterTransition.invoke(scope)
        } else {
            var result: EnterTransition? = null
            for (entry in destination.hierarchy) {
                result = TransitionMaps.enterTransitions[entry.route]?.invoke(scope)
                if (result != null) break
            }
            result ?: enterTransition.invoke(scope)
        }
    }
}
