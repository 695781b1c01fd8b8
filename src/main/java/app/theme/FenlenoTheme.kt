/*
 * Defines the app's light and dark palettes and wires them into Compose. FenlenoTheme picks a
 * ThemeColors set and a Material color scheme from the dark flag. It keeps one remembered
 * ThemeColors instance per composition and overwrites that instance's fields on every
 * recomposition. It then provides that instance through LocalThemeColors, with the scheme's
 * onSurface as the content color, around MaterialTheme. Descendants read the colors through
 * FenlenoTheme.colors or themeColors(), and both return the current LocalThemeColors value.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val lightColors = ThemeColors(
    AppColors.color11,
    AppColors.color12,
    AppColors.color13,
    AppColors.color15,
    AppColors.color14
)

/**
 * Uses the same five colors as the light palette but swaps primary with background and secondary
 * with surface, so color11 and color15 trade places and tertiary stays color13.
 */
val darkColors = ThemeColors(
    AppColors.color15,
    AppColors.color14,
    AppColors.color13,
    AppColors.color11,
    AppColors.color12
)


val lightColorScheme = lightColorScheme(
    primary = AppColors.color08,
    onPrimary = Color.White,
    primaryContainer = AppColors.color09,
    onPrimaryContainer = AppColors.color06,
    secondary = AppColors.color08,
    onSecondary = Color.White,
    secondaryContainer = AppColors.color09,
    onSecondaryContainer = AppColors.color06,
    background = Color.White,
    onBackground = AppColors.color11,
    surface = Color.White,
    onSurface = AppColors.color11,
    onSurfaceVariant = AppColors.color12,
    surfaceVariant = AppColors.color16,
    error = AppColors.color08,
    onError = Color.White,
    outline = AppColors.color14,

    )

val darkColorScheme = darkColorScheme(
    primary = AppColors.color08,
    onPrimary = Color.White,
    primaryContainer = AppColors.color07,
    onPrimaryContainer = AppColors.color09,
    secondary = AppColors.color08,
    onSecondary = Color.White,
    secondaryContainer = AppColors.color07,
    onSecondaryContainer = AppColors.color09,
    background = AppColors.color10,
    onBackground = AppColors.color15,
    surface = AppColors.color10,
    onSurface = AppColors.color15,
    surfaceVariant = AppColors.color11,
    onSurfaceVariant = AppColors.color14,
    error = AppColors.color08,
    onError = Color.White,
    outline = AppColors.color12,

    )


/**
 * With no FenlenoTheme above, readers get the shared lightColors instance itself rather than a
 * remembered copy.
 */
val LocalThemeColors = staticCompositionLocalOf { lightColors }


@Composable
fun FenlenoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) darkColors else lightColors
    val rememberedColors = remember {
        // Explicitly creating a new object here so we don't mutate the initial [colors]
        // provided, and overwrite the values set in it.
        ThemeColors(
            colors.Primary(),
            colors.Secondary(),
            colors.Tertiary(),
            colors.Background(),
            colors.Surface()
        )
    }.apply {
        // The remember block has no keys and runs only once, but this apply runs on every
        // recomposition. Switching darkTheme from true to false therefore reassigns primary on the
        // same instance from color15 to color11, and the mutable state makes its readers
        // recompose.
        primary = colors.Primary()
        secondary = colors.Secondary()
        tertiary = colors.Tertiary()
        background = colors.Background()
        surface = colors.Surface()
    }


    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    // Text without an explicit color gets onSurface, which is color11 in light mode and color15 in
    // dark mode.
    CompositionLocalProvider(
        LocalContentColor provides colorScheme.onSurface,
        LocalThemeColors provides rememberedColors
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            content = content,

            )
    }
}

/** The colors of the nearest FenlenoTheme, as `FenlenoTheme.colors`. */
object FenlenoTheme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalThemeColors.current
}

/**
 * Performs the same lookup as FenlenoTheme.colors, and only reads the composition local.
 */
@Composable
@ReadOnlyComposable
fun themeColors(): ThemeColors = LocalThemeColors.current

/**
 * Alias that forwards both arguments to FenlenoTheme unchanged.
 */
@Composable
fun ProvideFenlenoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    FenlenoTheme(darkTheme, content)
