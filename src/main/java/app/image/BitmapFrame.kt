package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An image loaded by the app's image loader from data (a URL, Uri, Bitmap or File), with the
 * placeholder drawn while it loads and error drawn when it fails.
 */
@Composable
fun BitmapFrame(
    data: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
) = AsyncImage(
    model = data,
    contentDescription = contentDescription,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    alignment = alignment,
    contentScale = contentScale,
)
