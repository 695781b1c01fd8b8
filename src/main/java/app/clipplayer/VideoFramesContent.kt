/*
 * Draws a filmstrip of video frames across the enclosing box. A remembered ExoPlayer and
 * PlayerView are wired to PlayerEventListener, which feeds the size and bitmap channels that
 * FrameExtractor reads. The extraction runs in a LaunchedEffect keyed on the url. Each extracted
 * bitmap goes into a snapshot list, so the Row recomposes as it arrives. The player view is also
 * placed in the layout, filling the box, and the player is released when the composable leaves.
 */
package app.clipplayer

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.image.BitmapFrame
import app.theme.AppColors
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

@Composable
fun BoxWithConstraintsScope.VideoFramesContent(url: String) {
    // One flag object is shared by the listener and the extractor. remember keeps the same
    // instance across recompositions.
    val didSetSurface = remember { Ref.BooleanRef() }
    // With unlimited capacity, the listener's trySend calls never fail, even before the extractor
    // starts receiving.
    val sizeChannel = remember { Channel<VideoSize>(Channel.UNLIMITED) }
    val surfaceTextureChannel = remember { Channel<Bitmap?>(Channel.UNLIMITED) }
    val frames = remember { mutableStateListOf<Bitmap>() }

    val context = LocalContext.current
    // The layout must hold a PlayerView whose surface is a TextureView, because the listener casts
    // it.
    val videoView = remember { View.inflate(context, R.layout.player_texture_view, null) as PlayerView }
    val exoplayer = remember { ExoPlayer.Builder(context).build().also {
        it.addListener(PlayerEventListener(didSetSurface, videoView, surfaceTextureChannel, sizeChannel))
    } }
    val density = LocalDensity.current
    // A new url cancels the running extraction and starts another one. The old frames are cleared
    // only after the new video size arrives.
    LaunchedEffect(url) {
        FrameExtractor(
            videoUrl = url,
            player = exoplayer,
            playerView = videoView,
            sizeChannel = sizeChannel,
            maxHeightProvider = { density.run { maxHeight.toPx() } },
            maxWidthProvider = { density.run { maxWidth.toPx() } },
            frames = frames,
            didSetSurface = didSetSurface,
            surfaceTextureChannel = surfaceTextureChannel,
        ).extract()
    }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { videoView }
    )
    // With Unit as its key, this runs onDispose only when the composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose { exoplayer.release() }
    }
    Row(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.color15),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each frame fills the row height and keeps its aspect ratio, with the frames packed from
        // the start edge.
        frames.forEach { BitmapFrame(it, Modifier.fillMaxHeight(), alignment = Alignment.CenterStart, contentScale = ContentScale.FillHeight) }
    }
}
