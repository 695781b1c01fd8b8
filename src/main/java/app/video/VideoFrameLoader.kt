/*
 * Decodes frames with MediaMetadataRetriever on the IO dispatcher, then hands the frame width and
 * bitmaps to the view on the main dispatcher.
 */
package app.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.VideoFramesView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fills the view's frame strip: frames at the view's height, taken at even steps over the video,
 * as many as fit across the view's width. The completion argument is the one the Java caller passes.
 */
class VideoFrameLoader(
    val videoPath: String,
    val framesView: VideoFramesView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val height = framesView.height
        val width = framesView.width
        // An unmeasured view gets no frames and is left untouched.
        if (height <= 0 || width <= 0) return
        val (frameWidth, frames) = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                // The duration metadata is in milliseconds and getScaledFrameAtTime takes
                // microseconds, hence the factor 1000; missing metadata gives 0, so every frame is
                // taken at the start.
                val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) * 1000L
                // Frames keep the video's aspect ratio, e.g. height 100 of a 1920x1080 video gives
                // 100*1920/1080 = 177; unknown size falls back to square frames.
                val frameWidth = if (videoWidth > 0 && videoHeight > 0) maxOf(1, height * videoWidth / videoHeight) else height
                // Rounds up so the strip covers the full width: width 1000 and frameWidth 177 give
                // 1176/177 = 6 frames.
                val count = (width + frameWidth - 1) / frameWidth
                val frames = ArrayList<Bitmap?>(count)
                for (i in 0 until count) {
                    ensureActive()
                    // Frame i sits at i/count of the duration, so the first is at 0; a null result
                    // keeps its slot.
                    frames.add(retriever.getScaledFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, frameWidth, height))
                }
                frameWidth to frames
            } finally {
                retriever.release()
            }
        }
        withContext(Dispatchers.Main) {
            framesView.frameWidth = frameWidth
            @Suppress("UNCHECKED_CAST")
            (framesView.frames as ArrayList<Any?>).apply {
                clear()
                addAll(frames)
            }
            framesView.invalidate()
        }
    }
}
