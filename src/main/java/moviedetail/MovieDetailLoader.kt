/*
 * Loads the data the detail screen needs and writes it into the view model's state. It first marks
 * the state as loading. It then fetches tags and the song at the same time, and also fetches the
 * remote movie when the action is an update. Once every fetch has finished, it publishes the
 * results in one state copy and sets the title.
 */
package moviedetail

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class MovieDetailLoader(
    private val viewModel: MovieDetailViewModel,
) {
    /**
     * If any fetch throws, the await call rethrows it, so the state stays in LOADING and no title
     * is set.
     */
    suspend fun CoroutineScope.load() {
        viewModel.state.value = viewModel.uiState.copy(loadState = LoadState.LOADING)
        val songId = when (val action = viewModel.action) {
            is MovieUpdate -> action.movie.songId
            is PostRequest -> action.localMovie.songId
        }
        val tagsDeferred: Deferred<List<String>> = async {
            loadTags(viewModel)
        }
        val songDeferred: Deferred<LyricsSong> = async {
            loadSong(viewModel, songId) as LyricsSong
        }
        // A post request has no remote movie yet, so no fetch is started and the event id and
        // title published below stay null.
        val moviesDeferred: Deferred<MovieDetail?>? = when (viewModel.action) {
            is MovieUpdate -> async {
                loadMovie(viewModel) as MovieDetail
            }
            is PostRequest -> {
                null
            }
        }
        val movie: MovieDetail? = moviesDeferred?.await()
        val tags: List<String> = tagsDeferred.await()
        val remoteSong: LyricsSong = songDeferred.await()

        // All three results are written in a single copy, so the screen never sees a partial
        // success state.
        viewModel.state.value = viewModel.uiState.copy(
            loadState = LoadState.SUCCESS,
            recommendedTags = tags,
            isUntitled = remoteSong.isUntitled,
            eventId = movie?.relatedEvent?.id,
            eventTitle = movie?.relatedEvent?.title,
        )
        // An update keeps the movie's own title. A post uses the song title, or an empty string
        // when the song is untitled.
        val title: String = when (val action = viewModel.action) {
            is MovieUpdate -> action.movie.title
            is PostRequest -> {
                if (remoteSong.isUntitled) "" else remoteSong.title
            }
        }
        viewModel.setTitle(title)
    }
}
