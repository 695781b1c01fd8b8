package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ThemeColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    background: Color,
    surface: Color,
) {
    /**
     * Each color sits in its own mutable state, so composables reading through the getters
     * recompose when a value is reassigned.
     */
    val primary = mutableStateOf(primary)
    val secondary = mutableStateOf(secondary)
    val tertiary = mutableStateOf(tertiary)
    val background = mutableStateOf(background)
    val surface = mutableStateOf(surface)

    fun Surface(): Color {
        return surface.value
    }

    fun Background(): Color {
        return background.value
    }

    fun Primary(): Color {
        return primary.value
    }

    fun Secondary(): Color {
        return secondary.value
    }

    fun Tertiary(): Color {
        return tertiary.value
    }
}
