/*
 * Turns a numeric action type into a navigation call, reading the view model's current action and
 * the UI state to build the route arguments. Each branch inspects whether the action is a post
 * request or an update of an existing movie, and takes the file path, id, song or timestamp from
 * whichever one it is.
 */
package moviedetail

import androidx.navigation.NavController
import app.selectevent.SelectEventNavigator
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

// actionType 0 opens the artwork editor, any other value opens the event selection
internal fun MovieDetailActionHandler(
    actionType: Int,
    viewModel: MovieDetailViewModel,
    navController: NavController,
    uiState: MovieDetailUiState
) {
    when (actionType) {

        0 -> {
            val action = viewModel.action
            when (action) {
                is PostRequest -> {
                    // The non-null assertion throws if the local movie has no video file path.
                    val path = action.localMovie.videoFilePath!!

                    val posMs = uiState.artworkPositionMillis

                    // The artwork position is passed so the editor opens at the frame currently
                    // chosen in the UI state.
                    navController.navigate("edit_artwork?position_millis=$posMs&path=$path")
                }
                is MovieUpdate -> {
                    val id = action.movie.id

                    val posMs = uiState.artworkPositionMillis

                    navController.navigate("edit_artwork?position_millis=$posMs&movie_id=$id")
                }
            }

        }
        else -> {
            val action = viewModel.action

            val songId = when (action) {
                is MovieUpdate -> action.movie.songId
                is PostRequest -> action.localMovie.songId
            }

            // The value is false for an audio-only update or for a post without a video file, and
            // null in every other case.
            val isUntitled = when (action) {
                is MovieUpdate -> if (action.movie.isAudioOnly) false else null
                is PostRequest -> if (action.localMovie.videoFilePath == null) false else null
            }

            // Only an existing movie has a creation time, so a post request passes null.
            val createdAtMillis = when (action) {
                is MovieUpdate -> action.movie.createdAt.time
                is PostRequest -> null
            }

            // The fifth argument is always null here.
            SelectEventNavigator.navigateToSelectEvent(navController, uiState.eventId, songId, isUntitled, null, createdAtMillis)
        }
    }
}
