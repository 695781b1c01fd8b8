/*
 * Holds a LazyListState, a callback and a flag word. When invoked, it calls
 * GlUtils.ListStateEffect when listState4 is 0 and GlUtils.ListStateContent for any other value.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.ui.list.GlUtils

class LazyListLambda(private val listState: LazyListState, private val listState2: () -> Unit, private val listState3: Int, private val listState4: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, p1: Int) {


    // Sets the lowest bit of listState3 before updateChangedFlags, and p1 is not read.
    val currentNavigation = RecomposeScopeImplKt.updateChangedFlags(listState3 or 1)

    when (listState4) {
      0 -> GlUtils.ListStateEffect(listState, listState2, composer, currentNavigation)
      else -> GlUtils.ListStateContent(listState, listState2, composer, currentNavigation)
    }

  }
}
