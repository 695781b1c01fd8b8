package color

import androidx.compose.ui.graphics.Color

/** The circle behind the default group icon, before a photo is chosen. */
val IconBackground = Color(0xFFE6E6E6)
