/*
 * Shows a Material 3 top app bar with a title, an optional back arrow and actions supplied by the
 * caller. In the light theme the bar is painted with a horizontal gradient from the given colors,
 * which default to AppColors.gradient1, and shows a white title and white icons.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GradientAppBar(
  title: String,
  modifier: Modifier = Modifier,
  gradient: List<Color> = AppColors.gradient1,
  onNavigationClick: (() -> Unit)? = null,
  actions: @Composable RowScope.() -> Unit = {}
) {
  val appBarColors: TopAppBarColors
  val headerModifier: Modifier

  if (isSystemInDarkTheme()) {
    // Dark theme keeps the default app bar colors and no gradient
    appBarColors = TopAppBarDefaults.topAppBarColors()
    headerModifier = modifier
  } else {
    // Both container colors are transparent so the gradient set on the modifier stays visible,
    // before and after scrolling.
    appBarColors = TopAppBarDefaults.topAppBarColors(
      containerColor = Color.Transparent,
      scrolledContainerColor = Color.Transparent,
      navigationIconContentColor = Color.White,
      titleContentColor = Color.White,
      actionIconContentColor = Color.White
    )
    // The gradient background is chained after whatever the caller already put on the modifier.
    headerModifier = modifier.background(Brush.horizontalGradient(gradient))
  }

  TopAppBar(
    title = {
      Text(title)
    },
    modifier = headerModifier,
    navigationIcon = {
      if (onNavigationClick != null) {
        IconButton(onClick = onNavigationClick) {
          Icon(Icons.Outlined.ArrowBack, contentDescription = null)
        }
      }
    },
    actions = actions,
    colors = appBarColors
  )
}
