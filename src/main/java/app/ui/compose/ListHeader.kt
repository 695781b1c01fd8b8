/*
 * Draws a one-line section header across the full width. It has a bold label at the start, an
 * optional label at the end and a divider along the bottom edge. Both labels use the same theme
 * colour, typography and 16dp/8dp padding. Each label is cut to one line with an ellipsis.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme

@Composable
fun ListHeader(
    text: String,
    action: String? = null,
) {
    // Box stacks its children, so each label and the divider is placed only by its own align
    // modifier; a long title and action can overlap rather than push each other aside.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = text,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            color = FenlenoTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With action null, only the start label and the divider are drawn; an empty string still
        // adds an empty padded Text.
        if (action != null) Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = action,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            color = FenlenoTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Aligned to BottomCenter, the divider sits over the bottom of the Box, whose height comes
        // from the padded labels.
        ListDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
