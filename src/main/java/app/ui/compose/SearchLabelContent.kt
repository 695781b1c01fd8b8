package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** The search field's placeholder: one line of dimmed white text. */
@Composable
fun SearchLabelContent(placeholder: String) {
    Text(placeholder, color = Color.White.copy(alpha = 0.6f), maxLines = 1, overflow = TextOverflow.Ellipsis)
}
