/*
 * Wraps a Modifier and two flag words. When invoked, it draws ListDivider for variant 0,
 * GridCellForegroundGradient for variant 1 and Prohibitions for any other variant.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.event.ui.Prohibitions

class ModifierContentLambda(private val modifier: Modifier, private val updateChangedFlags: Int, private val updateChangedFlags2: Int, private val variant: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, p1: Int) {
    // Only the first flag word gets its lowest bit set, while the second passes unchanged and p1
    // is ignored.
    val y = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags or 1)
    when (variant) {
      0 -> ListDivider(modifier, composer, y, updateChangedFlags2)
      1 -> GridCellForegroundGradient(modifier, composer, y, updateChangedFlags2)
      else -> Prohibitions(modifier, composer, y, updateChangedFlags2)
    }
  }
}
