package app.ui.compose

import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A tappable chip with one line of text, as the recommended tags use. */
@Composable
fun PrimaryChip(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    SuggestionChip(onClick = onClick, label = { Text(text) }, modifier = modifier)
}
