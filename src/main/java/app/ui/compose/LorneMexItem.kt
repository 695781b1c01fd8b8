/*
 * Draws one list row for a LorneMexUiModel: a 64dp artwork tile on the left, a bold one-line title
 * above LorneMexItemContent, optional trailing row content, and a gift-sender ranking laid over
 * the bottom-right corner. The artwork tile stacks three layers in one clipped Box: a grid of user
 * images, a publish-type label and a duration badge. PublishTypeLabel chooses its text and shape
 * from availability and publish type. UserImageGrid splits the tile according to how many extra
 * image URLs the model holds, and each cell is drawn by UserImage.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.BitmapFrame
import app.theme.FenlenoTheme
import app.ui.formatDuration
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.PublishType

/**
 * A tap anywhere on the row fires onClick, while the ranking overlay reports taps through its own
 * onGiftSenderClick; both default to no-ops.
 */
@Composable
internal fun LorneMexItem(
    lorneMex: LorneMexUiModel,
    onClick: () -> Unit = {},
    onGiftSenderClick: () -> Unit = {},
    rowContent: (@Composable RowScope.() -> Unit)? = null
) {
    // The top level is a Box rather than a Row, so GiftSenderRanking can be aligned to BottomEnd
    // over the row without taking layout space. It is declared after the Row, so it draws on top
    // of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Artwork(
                model = lorneMex,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                    .size(64.dp)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the text column all the width left after the artwork and the
            // trailing content, so a long title is cut with an ellipsis instead of pushing the
            // trailing content out.
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp),
                    text = lorneMex.title,
                    color = FenlenoTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // Text inside LorneMexItemContent that does not set its own color takes the
                // tertiary theme color from LocalContentColor, while the title above keeps
                // primary.
                CompositionLocalProvider(
                    LocalContentColor provides FenlenoTheme.colors.tertiary
                ) {
                    LorneMexItemContent(lorneMex)
                }
            }
            // invoke returns Unit, never null, so the run block executes only when rowContent is
            // null. The 16dp spacer then keeps a right margin that matches the artwork's left
            // padding.
            rowContent?.invoke(this) ?: run {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }

        // With an empty ranking nothing is added to the Box. Otherwise each entry contributes its
        // user's smallPhotoUrl, in list order.
        if (lorneMex.giftSenderRanking.isNotEmpty()) {
            GiftSenderRanking(
                imageUrls = lorneMex.giftSenderRanking.map { it.user.smallPhotoUrl },
                onClick = onGiftSenderClick,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 4.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

@Composable
internal fun Artwork(
    model: LorneMexUiModel,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The grid fills the clipped 64dp box, and the label and duration badge declared after it
        // are drawn over the images.
        UserImageGrid(
            imageUrl = model.imageUrl,
            imageUrls = model.matchUserImageUrls,
            modifier = Modifier.fillMaxSize()
        )
        PublishTypeLabel(
            model = model,
            modifier = Modifier.align(Alignment.Center)
        )
        // Modifier order shapes the badge: the first 2dp padding is an outer margin from the tile
        // corner, clip and background form the dark pill, and the last padding is inner space
        // around the text. The duration passed to formatDuration is endedAt.time minus
        // startedAt.time.
        Text(
            modifier = Modifier
                .padding(2.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.56f))
                .align(Alignment.BottomEnd)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            text = formatDuration(model.endedAt.time - model.startedAt.time),
            color = Color.White,
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
internal fun PublishTypeLabel(
    model: LorneMexUiModel,
    modifier: Modifier = Modifier
) {
    // With a null publishType the function returns before drawing anything, even when the archive
    // is unavailable.
    val publishType = model.publishType ?: return
    // Unavailability replaces the publish type's own label text with the unavailable string.
    val labelResId = if (!model.isAvailable) {
        R.string.live_archive_unavailable
    } else {
        publishType.labelResId
    }
    when {
        // Unavailable and owner-only archives get a dimmed overlay over the whole artwork
        !model.isAvailable || publishType == PublishType.OWNER -> {
            // The caller's modifier, which centers the label, comes before fillMaxSize, so the dim
            // layer covers the whole tile with its text centered.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.56f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(labelResId),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                        .copy(fontWeight = FontWeight(400))
                )
            }
        }

        // This branch is reached only when the archive is available, so available public archives
        // show no label.
        publishType == PublishType.ALL -> {}
        else -> {
            // Any other available publish type gets a small 8sp pill, centered by the caller's
            // modifier, without dimming the artwork.
            Text(
                modifier = modifier
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.56f))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                text = stringResource(labelResId),
                color = Color.White,
                fontSize = 8.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

// Lays out up to four images in a 2x2 grid; the main image always comes first
@Composable
internal fun UserImageGrid(
    imageUrl: String,
    imageUrls: List<String>,
    modifier: Modifier = Modifier,
) {
    // Example: with no extra URLs the main image fills the whole tile. With one, the top row
    // splits into two halves at full height. With two, a bottom row holds the second extra and a
    // filler cell. With three, all four cells hold images. URLs beyond index 2 are ignored.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start
        ) {
            UserImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )
            // The second top cell exists only when at least one extra URL is present. Without it
            // the main image is the row's only weighted child and spans the full width.
            imageUrls.getOrNull(0)?.let {
                UserImage(
                    imageUrl = it,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                )
            }
        }
        // The bottom row is built only when a second extra URL exists. Otherwise the top row is
        // the Column's only weighted child and takes the full height.
        imageUrls.getOrNull(1)?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.Start
            ) {
                UserImage(
                    imageUrl = it,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                )
                imageUrls.getOrNull(2)?.let {
                    UserImage(
                        imageUrl = it,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                    )
                } ?: run {
                    // The filler cell keeps the second extra image at half width, so the bottom
                    // row lines up with the two cells above it.
                    Box(
                        modifier = Modifier
                            .background(FenlenoTheme.colors.background)
                            .fillMaxHeight()
                            .weight(1f)
                    )
                }
            }
        }
    }
}

@Composable
internal fun UserImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Crop fills each cell without letterboxing. Both placeholder and error are the theme
    // background color, so a missing image looks the same as an empty filler cell.
    BitmapFrame(
        data = imageUrl,
        modifier = modifier,
        error = ColorPainter(FenlenoTheme.colors.background),
        placeholder = ColorPainter(FenlenoTheme.colors.background),
        contentScale = ContentScale.Crop
    )
}
