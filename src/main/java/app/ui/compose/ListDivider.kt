/*
 * Draws a Material 3 divider in the theme's onSurface color at 6% opacity.
 */
package app.ui.compose

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ListDivider(modifier: Modifier = Modifier) {
  Divider(
    modifier = modifier,
    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f),
  )
}
