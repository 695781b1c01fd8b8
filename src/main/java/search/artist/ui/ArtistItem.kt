/*
 * Renders one artist row: a 64 dp image cropped to a square with rounded corners, then the
 * artist's name in bold primary colour, the whole row clickable when a handler is given.
 */
package search.artist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.BitmapFrame
import app.theme.themeColors

@Composable
fun ArtistItem(
    artist: ArtistUiModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Click handling is added only when onClick is given, so a row without it has no click
    // semantics or ripple.
    val clickableModifier = if (onClick == null) Modifier.fillMaxWidth()
    else Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
    // The caller's modifier is applied first and the padding last, so the click area also covers
    // the 16 by 12 dp padding.
    Box(
        modifier = modifier
            .then(clickableModifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placeholder and error both paint the theme background, so a slow or failed image
            // shows as a plain square in the same spot.
            BitmapFrame(
                data = artist.imageUrl,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(themeColors().background),
                error = ColorPainter(themeColors().background),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = artist.name,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                fontWeight = FontWeight.Bold,
                color = themeColors().primary,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
