/*
 * Builds the artwork bitmap for the current action and stores it in the view model's UI state. An
 * audio-only post loads the profile image, a video post grabs a frame from the local file, and an
 * update loads the movie's image URL. Failures are passed to captureIfDebug and leave the artwork
 * null.
 */
package moviedetail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import app.ui.loadBitmap
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import ui.AppLog

internal suspend fun loadThumbnail(vm: MovieDetailViewModel) {
    val bmp: Bitmap? = when (val action = vm.action) {
        is PostRequest -> if (vm.uiState.isAudioOnly) {
            try { loadBitmap(vm.context, action.profileImageUrl) } catch (e: Throwable) {
                AppLog.captureIfDebug()
                null
            }
        } else {
            // This throws if the local movie has no video path, because the line sits outside the
            // try.
            val path = action.localMovie.videoFilePath!!
            val mmr = MediaMetadataRetriever()
            var result: Bitmap? = null
            try {
                mmr.setDataSource(path)
                val frame = mmr.getFrameAtTime(-1L)
                // The frame is scaled to 360 by 360; if no frame is returned, the result stays
                // null.
                result = frame?.let { ThumbnailUtils.extractThumbnail(it, 360, 360, 2) }
            } catch (e: Exception) {
                AppLog.captureIfDebug()
            } finally {
                // The retriever is released whether extraction succeeds or fails.
                mmr.release()
            }
            result
        }
        is MovieUpdate -> try {
            loadBitmap(vm.context, action.movie.imageUrl)
        } catch (e: Throwable) {
            AppLog.captureIfDebug()
            null
        }
    }
    vm.state.value = vm.uiState.copy(artwork = bmp)
}
