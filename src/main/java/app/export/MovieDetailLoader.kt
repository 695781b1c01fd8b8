/*
 * Fetches a movie's detail and copies its fields into the view model's filter state, then
 * publishes the detail to exportProgress last. For audio-only movies it also stores the owner's
 * large photo URL.
 */
package app.export

import android.content.Context
import app.ui.loadBitmap
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel

internal suspend fun JalveVelViewModel.loadMovieDetail(movieId: Int, context: Context) {
    repository.fetchMovieDetail(movieId).let {
        if (it.isAudioOnly) {
            filterState.profilePhotoUrl = it.owner.largePhotoUrl
            // The owner's medium photo is posted to exportError only when loadBitmap returns a
            // bitmap.
            loadBitmap(context, it.owner.mediumPhotoUrl)
                ?.let { bitmap -> exportError.value = bitmap }
        }
        filterState.movieId = movieId
        filterState.movieTitle = it.title
        filterState.movieUrl = it.resourceUrl
        filterState.owner = it.owner
        filterState.song = it.song
        filterState.tempo = it.firstTempo
        filterState.isSourceWatermarked = it.isSourceWatermarked
        exportProgress.value = it
    }
}
