package app.video

import app.coroutine.context.CreateEventDraftCopier
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.VideoFramesView
import kotlinx.coroutines.withContext

class VideoFrameLoader(
    val videoPath: String,
    val framesView: VideoFramesView
) {
    suspend operator fun invoke() {
        // The frame work runs on the background dispatcher, and invoke suspends until it
        // completes.
        withContext(CreateEventDraftCopier.backgroundDispatcher) {
            ExportConvertingState(videoPath, framesView)
        }
    }
}
