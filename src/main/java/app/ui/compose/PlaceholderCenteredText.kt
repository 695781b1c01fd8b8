/*
 * Shows placeholder text in the theme's tertiary color and bodyMedium style; TextAlign.Center
 * centers lines only within the width the Text is given.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.FenlenoTheme

@Composable
fun PlaceholderCenteredText(text: String) {
    Text(
        text, color = FenlenoTheme.colors.tertiary,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
