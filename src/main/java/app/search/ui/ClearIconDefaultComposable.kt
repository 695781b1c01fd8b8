/*
 * Supplies the same clear icon as a reusable composable object, but with no tint, so Icon applies
 * its default content color.
 */
package app.search.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * デフォルト色のクリアアイコン
 */
internal object ClearIconDefaultComposable : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = null,
    )
  }
}
