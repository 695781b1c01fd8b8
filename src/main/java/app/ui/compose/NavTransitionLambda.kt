package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// Enter/exit transitions for AnimatedNavHost: variants 0 and 2 enter, 1 and 3 exit
class NavTransitionLambda(
  private val initialState: Int,
  private val variant: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

  fun enterTransition(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return when (variant) {
      0 -> materialSharedAxisXIn(initialState, true)
      else -> materialSharedAxisXIn(initialState, false)
    }
  }

  fun exitTransition(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return when (variant) {
      1 -> materialSharedAxisXOut(initialState, true)
      else -> materialSharedAxisXOut(initialState, false)
    }
  }

  /**
   * Variants 2 and 3 reuse enterTransition and exitTransition but pass false as forward. Only 0 and 1
   * pass true, and any value above 3 exits.
   */
  override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
    return when (variant) {
      0 -> enterTransition(p1)
      1 -> exitTransition(p1)
      2 -> enterTransition(p1)
      else -> exitTransition(p1)
    }
  }
}
