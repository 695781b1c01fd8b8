/*
 * Shows a message in tertiary color and bodyMedium style, with lines centered exactly as in
 * PlaceholderCenteredText.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.FenlenoTheme

@Composable
fun PlaceholderText(text: String) {
    Text(
        text, color = FenlenoTheme.colors.tertiary,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
