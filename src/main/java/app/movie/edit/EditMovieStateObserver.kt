/*
 * Serves as one callback type whose meaning depends on mockCaseId, which selects the type of the
 * payload and the work done. Cases 0 to 3 push a filter, a movie, a duration or a player into the
 * fragment's view model or views. Any other id treats the payload as a playback position.
 */
package app.movie.edit

import androidx.media3.exoplayer.ExoPlayer
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment

class EditMovieStateObserver(
    val fragment: EditMovieFragment,
    val mockCaseId: Int,
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        when (mockCaseId) {
            0 -> {
                val filter = payload as FilterPreset
                fragment.viewModel.selectedFilter.value = filter
            }

            1 -> {
                val movie = payload as MovieDetail
                // Audio-only movies get no frame strip URL.
                if (!movie.isAudioOnly) {
                    fragment.binding?.videoFramesView?.setUrl(movie.resourceUrl)
                }
            }

            2 -> {
                val duration = payload as Long
                if (duration > 0L) {
                    val config = fragment.viewModel.filterState
                    // A saved trim range is restored only when its end is after its start. For
                    // example, start 1000 with end 500 leaves the handles untouched.
                    if (config.trimEndMillis > config.trimStartMillis) {
                        fragment.binding?.rangeView?.setLeftValue(config.trimStartMillis)
                        fragment.binding?.rangeView?.setRightValue(config.trimEndMillis)
                    }
                    fragment.binding?.rangeView?.isClickable = true
                    fragment.binding?.rangeView?.setMaxValue(duration)
                    fragment.viewModel.videoTitle.value = true
                }
            }

            3 -> {
                val player = payload as ExoPlayer
                fragment.binding?.playerControlView?.setPlayer(player)
            }

            else -> {
                // When playback passes the right handle, the player pauses and seeks back to the
                // left handle. For example, with rightValue 5000 and position 5200, it seeks to
                // leftValue.
                val position = payload as Int?
                val player = fragment.viewModel.exportedFile.value as ExoPlayer?
                if (player != null) {
                    val leftValue = fragment.binding?.rangeView?.leftValue
                    if (leftValue != null) {
                        val rangeView = fragment.binding?.rangeView
                        // The position must be non-null whenever the player and range view are
                        // present.
                        if (rangeView != null && rangeView.rightValue < position!!.toLong()) {
                            player.playWhenReady = false
                            player.seekTo(leftValue)
                        }
                    }
                }
            }
        }
    }
}
