/*
 * Renders a single song row. SongImage draws a rounded, cropped thumbnail with an exportable badge
 * on top, and SongItem places it beside the title, an optional artist line and SongItemContent.
 * The row ends with the caller's trailing content or a spacer. Colors come from themeColors during
 * composition. Clicking the row is optional and hands the same song back to the caller.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import app.image.BitmapFrame
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * 楽曲サムネイル画像.
 */
@Composable
fun SongImage(song: SongUiModel, modifier: Modifier = Modifier) {
    Box(modifier) {
        val imageUrl = song.imageUrl
        // The clip sits on the inner Box, so the 4dp corners cut both the image and the badge,
        // while the caller's modifier stays outside the clip.
        Box(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))) {
            // Placeholder and error both paint the theme background, so a loading or failed image
            // shows as the same plain tile.
            BitmapFrame(
                data = imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(themeColors().background),
                error = ColorPainter(themeColors().background),
                contentScale = ContentScale.Crop,
            )
            // Drawn after the image so the badge layers above it, inset 2dp in the bottom-end
            // corner.
            if (song.isExportable) {
                Image(
                    painter = painterResource(R.drawable.ic_exportable),
                    contentDescription = stringResource(R.string.exportable),
                    modifier = Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }
}

/**
 * 楽曲1行の表示.
 */
@Composable
fun SongItem(
    song: SongUiModel,
    modifier: Modifier = Modifier,
    onClick: ((SongUiModel) -> Unit)? = null,
    trailing: @Composable (RowScope.() -> Unit)? = null,
) {
    // With no onClick the clickable modifier is left off, so the row has no click handling at all.
    val itemModifier = when (onClick) {
        null -> modifier.fillMaxWidth()
        else -> modifier
            .fillMaxWidth()
            .clickable { onClick.invoke(song) }
    }
    Box(itemModifier) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes before size, so the image stays 64 by 64 while its slot takes 80dp of
            // width and 88dp of height.
            SongImage(
                song = song,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp,
                    )
                    .size(64.dp),
            )
            // Weight 1f gives the text column whatever width the image and trailing part leave, so
            // long titles are cut with an ellipsis and never push the trailing content out.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = song.title,
                    modifier = Modifier.padding(start = 16.dp),
                    color = themeColors().primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // An empty artist name emits no Text, so spacedBy adds no extra 4dp gap for it.
                if (song.artistName.isNotEmpty()) {
                    Text(
                        text = song.artistName,
                        modifier = Modifier.padding(start = 16.dp),
                        color = themeColors().primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // The call returns a function that is invoked right away, so anything it emits
                // takes secondary as its default content color.
                CompositionLocalProvider(LocalContentColor provides themeColors().secondary) {
                    SongItemContent(song = song)()
                }
            }
            // Trailing runs with the Row's scope as receiver, so it can use RowScope modifiers;
            // without it, a 16dp spacer matches the image's 16dp start padding.
            if (trailing != null) {
                trailing.invoke(this)
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
