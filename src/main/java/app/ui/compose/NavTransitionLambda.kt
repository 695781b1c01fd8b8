package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import com.google.android.gms.internal.measurement.y2_2

// Enter/exit transitions for AnimatedNavHost: variants 0 and 2 enter, 1 and 3 exit
class NavTransitionLambda(
  private val initialState: Int,
  private val variant: Int
) : (AnimatedContentScope<*>) -> Any {

  fun enterTransition(p1: AnimatedContentScope<*>): EnterTransition {
    return when (variant) {
      0 -> y2_2.j(initialState, true)
      else -> y2_2.j(initialState, false)
    }
  }

  fun exitTransition(p1: AnimatedContentScope<*>): ExitTransition {
    return when (variant) {
      1 -> y2_2.k(initialState, true)
      else -> y2_2.k(initialState, false)
    }
  }

  /**
   * Variants 2 and 3 reuse enterTransition and exitTransition but pass false to y2_2. Only 0 and 1
   * pass true, and any value above 3 exits.
   */
  override fun invoke(p1: AnimatedContentScope<*>): Any {
    return when (variant) {
      0 -> enterTransition(p1)
      1 -> exitTransition(p1)
      2 -> enterTransition(p1)
      else -> exitTransition(p1)
    }
  }
}
