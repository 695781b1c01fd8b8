/*
 * Draws one movie list row: a square thumbnail with optional overlays, a title and artist column,
 * and optional trailing content. Artwork stacks its layers inside a box clipped to 4dp rounded
 * corners. The order is image, export icon, then dimmed label, so each later layer is drawn over
 * the earlier ones. The unread dot sits outside that clip. MovieItem places Artwork beside the
 * text column and can overlay a gift-sender ranking. Every visual choice is read from the
 * MovieUiModel; nothing is held as state here.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import app.image.BitmapFrame
import app.theme.AppColors
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieUiModel

/**
 * Thumbnail for a movie; its size comes entirely from the caller's modifier, since the inner box
 * only fills it.
 */
@Composable
fun Artwork(
    model: MovieUiModel,
    modifier: Modifier = Modifier,
) {
    // The outer box is left unclipped so the unread dot, offset outward, can overhang the rounded
    // corner.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp)),
        ) {
            // Audio-only items show a circular image on a gradient; others show a full-bleed
            // cropped image.
            if (model.isAudioOnly) {
                val density = LocalDensity.current
                // radialGradient takes its radius in pixels, so 64dp is converted through the
                // current density; the center defaults to the middle of the box.
                val brush = Brush.radialGradient(
                    colors = AppColors.gradient2,
                    radius = with(density) { 64.dp.toPx() }
                )
                // Modifier order matters: the gradient fills the whole area, then the 6dp padding
                // shrinks the circle clip. This leaves a 6dp gradient ring around the round image.
                BitmapFrame(
                    model.imageUrl,
                    modifier = Modifier
                        .background(brush = brush)
                        .padding(6.dp)
                        .clip(CircleShape)
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Placeholder and error both paint the theme background, so a missing image shows
                // a flat tile instead of a gap.
                val colors = themeColors()
                BitmapFrame(
                    model.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(colors.background),
                    error = ColorPainter(colors.background)
                )
            }
            // Placed after the image so the icon draws on top, inset 2dp into the bottom-end
            // corner.
            if (model.isExportable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_exportable),
                    contentDescription = stringResource(id = R.string.exportable),
                    modifier = Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomEnd)
                )
            }
            // When a label resource is present, a 56% black scrim covers the whole clipped
            // thumbnail, including the export icon, with white centered text.
            model.imageLabelResId?.let {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black.copy(alpha = 0.56f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(id = it),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight(400),
                        )
                    )
                }
            }
        }
        // A 12dp primary-colored dot shifted 4dp right and 4dp up from the top-end corner.
        if(model.unreadBadgeVisible) {
            Box(
                modifier = Modifier
                    .offset(x = 4.dp, y = -4.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary)
                    .size(12.dp)
            )
        }
    }
}

/**
 * List row; the row is clickable only when onClick is given, and the ranking overlay appears only
 * when onSenderClick is given.
 */
@Composable
fun MovieItem(
    movie: MovieUiModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onSenderClick: (() -> Unit)? = null,
    trailingContent : (@Composable RowScope.() -> Unit)? = null,
) {
    // remember(onClick) keeps the same wrapper lambda across recompositions until onClick itself
    // changes.
    Box(modifier = modifier
        .fillMaxWidth()
        .clickable(
            enabled = onClick != null,
            onClick = remember(onClick) { { onClick?.invoke() } }
        )
    ) {
        Row {
            // Padding comes before size, so the artwork takes 80dp of width (16 + 64) and 96dp of
            // height (16 + 64 + 16).
            Artwork(
                movie,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        bottom = 16.dp,
                    )
                    .size(64.dp)
                    .align(Alignment.CenterVertically),
            )
            // weight(1f) gives the text column all leftover width, so long titles ellipsize
            // instead of pushing trailing content off the row.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    movie.title,
                    modifier = Modifier.padding(start = 16.dp),
                    color = themeColors().primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // An empty artist name is skipped entirely, so no blank line or 4dp gap is left.
                if (movie.artistName.isNotEmpty()) {
                    Text(
                        movie.artistName,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        color = themeColors().primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // Content inside MovieMetaInfoRow that reads LocalContentColor gets the theme's
                // tertiary color.
                CompositionLocalProvider(
                    LocalContentColor provides themeColors().tertiary
                ) {
                    MovieMetaInfoRow(movie)
                }
            }
            // invoke returns Unit, which is never null, so the Spacer is used only when
            // trailingContent is null; it keeps a 16dp end margin.
            trailingContent?.invoke(this) ?: Spacer(Modifier.width(16.dp))
        }
        // Both the callback and the URL list must be non-null; the ranking is aligned to the
        // bottom end of the whole row, over the Row content.
        if(onSenderClick != null) {
            movie.giftSenderRankingImageUrls?.let {
                GiftSenderRanking(it, onSenderClick, Modifier
                    .padding(end = 12.dp, bottom = 4.dp)
                    .align(Alignment.BottomEnd)
                )
            }
        }
    }
}
