/*
 * Draws one row for a cached movie that is being converted or uploaded. The row has a dimmed
 * artwork thumbnail, the title, an optional artist name and a status area, with a button pinned to
 * the bottom-right corner. The upload state picks the controls. In either failure state, a Delete
 * text button calls onRetry and an enabled upload-again button calls onClick. In every other
 * state, a disabled uploading button shows and the Delete button is absent.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.R
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.event.CachedMovie
import app.event.UploadState
import app.image.BitmapFrame
import app.theme.AppColors

@Composable
fun LocalMovieItem(
    localMovie: CachedMovie,
    onClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // The outer Box only wraps the Row's height, so the button aligned to BottomEnd is drawn over
    // the row's lower-right area rather than taking a row of its own.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row {
            // Padding comes before size, so the 64dp square sits inside the padding. The thumbnail
            // takes 80dp of width (16 + 64) and 96dp of height (16 + 64 + 16). Clipping happens
            // before the 0.5 alpha.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .size(64.dp)
                    .align(Alignment.CenterVertically)
                    .clip(RoundedCornerShape(4.dp))
                    .alpha(0.5f),
            ) {
                // The placeholder and the error painter both use the theme's surface colour. A
                // missing or failed artwork therefore shows as a plain rounded square.
                BitmapFrame(
                    data = localMovie.artwork,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = ColorPainter(AppUtils.themeColors().surface),
                    error = ColorPainter(AppUtils.themeColors().surface),
                    contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) gives the text column only the width left after the thumbnail and any
            // Delete button, so a long title ends in an ellipsis instead of pushing the button off
            // the row.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    text = localMovie.songTitle,
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppUtils.themeColors().primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When the artist name is empty, the second line and its 4dp top gap are skipped
                // completely.
                if (localMovie.artistName.isNotEmpty()) {
                    Text(
                        text = localMovie.artistName,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        color = AppUtils.themeColors().primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // Text inside that leaves its colour unspecified falls back to LocalContentColor,
                // so the status content is drawn in the secondary colour.
                CompositionLocalProvider(LocalContentColor provides AppUtils.themeColors().secondary) {
                    LocalMovieItemContent(localMovie)
                }
            }
            // Delete shows only for the two failure states, the same states that enable the button
            // below.
            if (localMovie.state == UploadState.CONVERT_FAILURE || localMovie.state == UploadState.UPLOAD_FAILURE) {
                app.ui.compose.SmallTextButton(onClick = onRetry) {
                    Text(text = stringResource(R.string.general_delete))
                }
            }
        }
        when (localMovie.state) {
            // These are the same two states that show Delete above. Only here does onClick get a
            // button that can be pressed.
            UploadState.CONVERT_FAILURE, UploadState.UPLOAD_FAILURE -> {
                // Only the container colour is overridden; every other button colour stays at its
                // default.
                app.ui.compose.Button(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(bottom = 8.dp, end = 8.dp)
                        .align(Alignment.BottomEnd),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.color01),
                ) {
                    Text(text = stringResource(R.string.action_upload_again))
                }
            }
            else -> {
                // Because enabled is false, onClick cannot fire while the movie is converting,
                // uploading or in any other state that is not a failure.
                app.ui.compose.Button(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(bottom = 8.dp, end = 8.dp)
                        .align(Alignment.BottomEnd),
                    enabled = false,
                ) {
                    Text(text = stringResource(R.string.uploading))
                }
            }
        }
    }
}
