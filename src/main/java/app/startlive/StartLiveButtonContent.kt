/*
 * Draws the start-live label inside a box filled either with the gradient6 brush or with the theme
 * surface color, chosen by useGradient. It is a RowScope extension, so it can only be invoked from
 * within a Row's content. The box shrinks to its content width and pads the text, using tighter
 * horizontal padding on small, low-density screens.
 */
package app.startlive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.LocalThemeColors
import jp.co.oblato.fenleno.R

internal class StartLiveButtonContent(private val useGradient: Boolean) {
    @Composable
    operator fun RowScope.invoke() {
        // Holds the current Configuration, read from composition so that a configuration change
        // recomposes and re-evaluates the padding below.
        val density = LocalConfiguration.current
        // The background comes before the padding in the chain, so the fill covers the padded
        // area. For example, a 320dp-wide screen at 240 dpi gets 12dp horizontal padding, while
        // 320 dpi or a width of 360dp or more gets 26dp.
        Box(
            modifier = if (useGradient) {
                Modifier
                    .background(Brush.linearGradient(AppColors.gradient6))
            } else {
                Modifier
                    .background(LocalThemeColors.current.surface)
            }
                .wrapContentWidth()
                // Narrower horizontal spacing on small, low-density screens
                .padding(
                    horizontal = if (
                        (density.screenWidthDp < 360 && density.densityDpi < 300)
                    ) 12.dp else 26.dp,
                    vertical = 12.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // The color is forced to white and the size to 14sp, overriding the titleSmall
            // defaults whichever background was chosen.
            Text(
                text = stringResource(R.string.action_start_live),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = Color.White,
                    fontSize = 14.sp
                )
            )
        }
    }
}
