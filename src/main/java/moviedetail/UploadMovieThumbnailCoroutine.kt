/*
 * Creates a new movie on the server from the cached local movie and the current UI state. It then
 * attaches the response and a small JPEG thumbnail to the cached movie, stores it locally and
 * signals completion. The action button is disabled before the network call.
 */
package moviedetail

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import java.io.ByteArrayOutputStream
import app.event.CachedMovie
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal class UploadMovieThumbnailCoroutine(
    private val viewModel: MovieDetailViewModel,
    private val cachedMovie: CachedMovie,
) {
    suspend operator fun invoke() {
        viewModel.state.value = viewModel.uiState.copy(actionButtonEnabled = false)
        val response = viewModel.movieRepository.createMovie(
            artwork = viewModel.uiState.artwork,
            songId = cachedMovie.songId,
            cacheId = cachedMovie.bgmSpeed,
            tags = viewModel.uiState.tags,
            isPublic = viewModel.uiState.isPublic,
            isExportOnly = viewModel.uiState.isAudioOnly,
            addSongToFavorites = viewModel.uiState.addSongToFavorites,
            songTitle = if (viewModel.uiState.isUntitled) viewModel.uiState.title else null,
            eventId = viewModel.uiState.eventId,
        )
        // The response and thumbnail are attached before the local insert, so the stored record
        // includes both.
        cachedMovie.response = response
        val artwork = viewModel.uiState.artwork
        if (artwork != null) {
            // ThumbnailUtils scales the artwork and crops it to a 128 by 128 center square.
            val thumbnail = ThumbnailUtils.extractThumbnail(
                artwork,
                128,
                128,
            )
            val output = ByteArrayOutputStream()
            output.use {
                // Compresses the thumbnail as a JPEG at quality 70 into the in-memory stream.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, it)
                val bytes = it.toByteArray()
                cachedMovie.artwork = bytes
            }
        }
        viewModel.movieRepository.insertLocalMovie(cachedMovie)
        // The completion event carries the cached movie so the screen can hand it to the post
        // success callback.
        viewModel.state.value = viewModel.uiState.copy(postCompletedEvent = cachedMovie)
    }

}
