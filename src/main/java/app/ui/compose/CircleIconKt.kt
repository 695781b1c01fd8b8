/*
 * Shows an image from a URL string or a Uri as a 48dp circle, cropped to fill; both painter
 * arguments passed to BitmapFrame are the theme background color. The two functions differ only in
 * the source type.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import app.image.BitmapFrame

@Composable
fun CircleIcon(url: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    BitmapFrame(
        url,
        if (onClick == null)
            modifier
                .size(48.dp)
                .clip(CircleShape)
        else modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        ColorPainter(themeColors().background),
        ColorPainter(themeColors().background),
        ContentScale.Crop
    )
}

@Composable
fun CircleIconUri(uri: Uri, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    BitmapFrame(
        uri,
        if (onClick == null) {
            modifier
                .size(48.dp)
                .clip(CircleShape)
        } else {
            modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
        }
        ,
        ColorPainter(themeColors().background),
        ColorPainter(themeColors().background),
        ContentScale.Crop
    )
}
