/*
 * Draws the search bar's close and search icons from the Material icon set, tinted by the caller
 * and without content descriptions.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The search bar's icons. */
object AppIcons {
    /** The clear button; tapping it runs [action]. */
    @Composable
    fun Close(tint: Color, action: (() -> Unit)?) {
        // A null action disables the clickable modifier, so the close icon then takes no taps.
        Icon(Icons.Filled.Close, contentDescription = null, tint = tint, modifier = Modifier.clickable(enabled = action != null) { action?.invoke() })
    }

    /**
     * Decorative only, with no click handling.
     */
    @Composable
    fun Search(tint: Color) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = tint)
    }
}
