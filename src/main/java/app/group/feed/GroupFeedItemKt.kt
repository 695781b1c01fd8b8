/*
 * Renders two kinds of group feed entries as Compose list rows: a live entry and a movie entry.
 * Both open with the same header, a 32dp round user photo beside a bold title, inside a full-width
 * clickable column. The live row then stacks the live title and a date. The movie row instead adds
 * a 64dp thumbnail box with a text column beside it. That thumbnail shows the user photo on a
 * gradient when the item is audio only and the movie image otherwise, with an optional exportable
 * badge on top. Colors come from themeColors() and text styles from MaterialTheme.typography.
 */
package app.group.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.compose.CircleIcon
import app.image.BitmapFrame as RemoteImage
import app.image.BitmapFrame as RemoteImageWithPlaceholder
import app.theme.AppColors.gradient2 as audioOnlyGradientColors
import app.theme.themeColors

import jp.co.oblato.fenleno.R

@Composable
public fun GroupLiveFeed(feed: LiveFeedItem, onClick: () -> Unit = {}) {
    // clickable is applied before padding, so the 16dp side padding and the 12dp/8dp top and
    // bottom padding all fall inside the touch area rather than outside it.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()
        .clickable(onClick = onClick).padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top) {
        Row(horizontalArrangement = Arrangement.Start) {
            CircleIcon(modifier = Modifier.requiredSize(32.dp), url = feed.user.smallPhotoUrl)
            // The title is centered vertically against the 32dp icon, so a one-line title sits
            // level with the photo's middle.
            Text(
                text = feed.title,
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                color = themeColors().primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Text(
            text = feed.liveTitle,
            modifier = Modifier.padding(top = 12.dp),
            color = themeColors().primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // The date uses the secondary theme color, and copy() swaps labelSmall's weight for 400
        // while keeping its other style values.
        Text(
            text = feed.date,
            modifier = Modifier.padding(top = 8.dp),
            color = themeColors().secondary,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400))
        )
    }
}

@Composable
public fun GroupMovieFeed(feed: MovieFeedItem, onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            CircleIcon(
                url = feed.user.smallPhotoUrl,
                modifier = Modifier.requiredSize(32.dp),
            )
            val context = LocalContext.current
            // Only a null title triggers the fallback string, which is formatted with the user's
            // name; an empty title is shown as an empty line.
            val title = feed.title ?: context.getString(R.string.group_movie_feed_title, feed.user.username)
            Text(
                text = title,
                color = themeColors().primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
            )
        }
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Children of this Box are stacked in order, so anything declared after the thumbnail
            // draws on top of it, aligned to the bottom-end corner.
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Modifier order matters in this branch. The outer 4dp corner clip and the
                // gradient cover the full 64dp box, then 6dp padding shrinks the photo to 52dp,
                // which the second clip makes circular. The gradient radius is 64dp converted to
                // pixels, e.g. 128px at density 2.0. This is larger than the box's half-diagonal
                // of about 45dp, so the gradient's last color is never reached inside the box.
                if (feed.isAudioOnly) {
                    // Circular user photo framed by a radial gradient
                    RemoteImage(
                        data = feed.user.smallPhotoUrl,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                Brush.radialGradient(
                                    colors = audioOnlyGradientColors,
                                    radius = with(LocalDensity.current) { 64.dp.toPx() },
                                )
                            )
                            .padding(6.dp)
                            .clip(CircleShape)
                            .fillMaxSize(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // RemoteImage and RemoteImageWithPlaceholder are both aliases of BitmapFrame.
                    // Here the same background-colored painter is passed for both loading and
                    // error, so a missing image shows as a plain tile.
                    RemoteImageWithPlaceholder(
                        data = feed.movieImageUrl,
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp)),
                        error = ColorPainter(themeColors().background),
                        placeholder = ColorPainter(themeColors().background),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The badge is drawn over the thumbnail's bottom-end corner, inset by 2dp, only
                // when the item is exportable.
                if (feed.isExportable) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_exportable),
                        contentDescription = stringResource(id = R.string.exportable),
                        modifier = Modifier.padding(2.dp),
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The movie title is limited to one ellipsized line so the row height stays fixed.
                // The 16dp start padding separates it from the thumbnail.
                Text(
                    text = feed.movieTitle,
                    color = themeColors().primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 16.dp),
                )
                // With an empty artist name the line is skipped entirely, so the stats move up
                // directly under the movie title.
                if (feed.artistName.isNotEmpty()) {
                    Text(
                        text = feed.artistName,
                        color = themeColors().primary,
                        style = MaterialTheme.typography.titleSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 4.dp,
                        ),
                    )
                }
                // Content inside this provider that takes its color from LocalContentColor draws
                // in the secondary theme color. Material 3 Text does this when no explicit color
                // is given.
                CompositionLocalProvider(LocalContentColor provides themeColors().secondary) {
                    MovieFeedItemStats(feed)
                }
            }
        }
    }
}
