/*
 * Builds a square, clickable grid tile for a Movie out of layers stacked in one Box. The bottom
 * layer is a plain background for blocked movies, a circular owner photo on a radial gradient for
 * audio-only movies, or the cropped movie image otherwise. A dark vertical gradient, a
 * bottom-aligned text column and a mode icon are then drawn over it in that order. The three
 * GridCell helpers each fill whatever size the caller's modifier gives them, so MovieGridCell
 * passes fillMaxSize to every layer.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.themeColors
import app.image.BitmapFrame
import app.theme.AppColors
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Movie

@Composable
fun GridCellBackgroundAudioOnlyImage(imageUrl: String, modifier: Modifier = Modifier) {
    // BoxWithConstraints is used so maxHeight is known while composing; both the gradient radius
    // and the circle size are derived from it.
    BoxWithConstraints(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        // The gradient radius is the box height in pixels.
        val radius = with(LocalDensity.current) { maxHeight.toPx() }
        // Drawn before the photo so the gradient shows as a ring around the smaller circle.
        Box(modifier = Modifier.background(Brush.radialGradient(colors = AppColors.gradient2, radius = radius)).fillMaxSize())
        // The image is 32dp smaller than the box height, e.g. a 120dp box gives an 88dp circle.
        BitmapFrame(imageUrl, Modifier.clip(CircleShape).requiredSize(maxHeight - 32.dp), contentScale = ContentScale.Crop)
    }
}

@Composable
fun GridCellBackgroundImage(imageUrl: String, modifier: Modifier = Modifier) {
    // The theme background colour is supplied as a ColorPainter for both painter parameters of
    // BitmapFrame.
    BitmapFrame(
        imageUrl,
        modifier,
        ColorPainter(themeColors().background),
        ColorPainter(themeColors().background),
        ContentScale.Crop
    )
}

@Composable
fun GridCellForegroundGradient(modifier: Modifier = Modifier) {
    // The upper half stays transparent and the lower half darkens to black at 56% alpha, which
    // keeps the white text in the bottom-aligned column readable over bright images.
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colorStops = arrayOf(
                    0.5f to Color.Transparent,
                    1.0f to Color.Black.copy(alpha = 0.56f),
                ),
            ),
        )
    )
}

@Composable
fun MovieGridCell(
    movie: Movie,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showGiftPoints: Boolean = false
) {
    // aspectRatio(1.0f) keeps the tile square, and the clip rounds its 4dp corners for every layer
    // inside. A blocked movie gets no clickable modifier, so onClick is never fired for it.
    Box(modifier = modifier
        .aspectRatio(1.0f)
        .clip(RoundedCornerShape(4.dp))
        .then(if (movie.isBlock) Modifier else Modifier.clickable(onClick = onClick))
    ) {
        if (movie.isBlock) {
            // A blocked movie shows only the theme background, with no image loaded; the gradient,
            // text and icon below are still drawn over it.
            Box(
                modifier = Modifier
                    .background(FenlenoTheme.colors.background)
                    .fillMaxSize()
            )
        } else {
            if (movie.isAudioOnly) {
                // Audio-only movies show the owner's large photo instead of a movie image.
                GridCellBackgroundAudioOnlyImage(
                    movie.owner.largePhotoUrl, modifier = Modifier.fillMaxSize()
                )
            } else {
                GridCellBackgroundImage(movie.largeImageUrl, modifier = Modifier.fillMaxSize())
            }
        }
        GridCellForegroundGradient(Modifier.fillMaxSize())
        // spacedBy with Alignment.Bottom stacks the children against the bottom edge with 4dp gaps
        // between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom)
        ) {
            // Text inside MovieGridCellContent that reads LocalTextStyle defaults to white, bold
            // and 13sp. Turning off includeFontPadding drops the extra font padding Android adds,
            // so the rows sit tighter.
            CompositionLocalProvider(
                LocalTextStyle provides TextStyle(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            ) {
                MovieGridCellContent(movie, showGiftPoints)
            }
        }
        // Composed last, so the icon sits on top of every other layer in the top-left corner, 8dp
        // in from the edges.
        Image(
            painter = painterResource(if (movie.isAudioOnly) R.drawable.ic_audio_mode else R.drawable.ic_video_mode),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopStart)
        )
    }
}
