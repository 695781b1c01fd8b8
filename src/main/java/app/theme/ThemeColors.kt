package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class ThemeColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    background: Color,
    surface: Color,
) {
    /**
     * Each color sits in its own mutable state, so composables reading a color
     * recompose when a value is reassigned.
     */
    var primary by mutableStateOf(primary)
    var secondary by mutableStateOf(secondary)
    var tertiary by mutableStateOf(tertiary)
    var background by mutableStateOf(background)
    var surface by mutableStateOf(surface)

    fun Surface(): Color {
        return surface
    }

    fun Background(): Color {
        return background
    }

    fun Primary(): Color {
        return primary
    }

    fun Secondary(): Color {
        return secondary
    }

    fun Tertiary(): Color {
        return tertiary
    }
}

/** Boxes a packed Compose color for Java code, which cannot call Color's box method. */
fun boxColor(packed: Long): Any = Color(packed.toULong())
