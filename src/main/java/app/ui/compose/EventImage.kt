/*
 * Draws an event banner with an optional title centred over it. With no uri, a bundled default
 * picture fills the width at its own proportions. Otherwise the bitmap is loaded into a fixed 3:1
 * box. The title is drawn twice in the same spot, a white outline and then black fill, so it stays
 * readable on any picture.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import app.image.BitmapFrame
import jp.co.oblato.fenleno.R

@Composable
fun EventImage(modifier: Modifier = Modifier, title: String?, uri: Uri?) {
  Box(modifier, contentAlignment = Alignment.Center) {
    // Only the remote image is forced to 3:1; the default drawable keeps its own aspect ratio.
    if (uri == null) {
      Image(
          painterResource(id = R.drawable.default_event_image),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth(),
          contentScale = ContentScale.FillWidth,
      )
    } else {
      // Both painters use the theme background, so a slow or failed load shows a plain block at
      // the final size and nothing jumps when the bitmap arrives.
      val loading = ColorPainter(themeColors().background)
      val failure = ColorPainter(themeColors().background)
      BitmapFrame(
          uri,
          modifier = Modifier.fillMaxWidth().aspectRatio(3 / 1f),
          placeholder = loading,
          error = failure,
          contentScale = ContentScale.FillWidth,
      )
    }

    // A null title draws no text at all; only the image is shown.
    title?.let {
      // Outlined copy drawn underneath the filled text
      Text(
          it,
          modifier = Modifier.padding(horizontal = 16.dp),
          style = MaterialTheme.typography.headlineSmall.copy(
              drawStyle = Stroke(width = 8f),
              lineBreak = LineBreak.Heading,
          ),
          color = Color.White,
          fontWeight = FontWeight.ExtraBold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 3,
      )
      // Drawn after the stroked copy so the fill sits on top. Padding, base style, weight,
      // alignment and maxLines must match the outline copy exactly, or the glyphs and ellipsis
      // points would not line up.
      Text(
          it,
          modifier = Modifier.padding(horizontal = 16.dp),
          style = MaterialTheme.typography.headlineSmall.copy(
              lineBreak = LineBreak.Heading,
          ),
          color = Color.Black,
          fontWeight = FontWeight.ExtraBold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 3,
      )
    }
  }
}
