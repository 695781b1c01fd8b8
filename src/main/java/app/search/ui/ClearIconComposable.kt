/*
 * Supplies a white-tinted clear icon as a reusable object wherever a no-argument composable lambda
 * is expected.
 */
package app.search.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 白色のクリアアイコン
 */
internal object ClearIconComposable : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The null description marks the icon as decorative for accessibility services.
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = null,
      tint = Color.White,
    )
  }
}
