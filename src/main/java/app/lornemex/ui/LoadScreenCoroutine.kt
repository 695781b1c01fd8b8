/*
 * Loads the screen's data. It marks the screen as loading, then runs the tag search and, when the
 * setlist has a song id, the song fetch at the same time in the given scope. It writes the
 * untitled flag, the recommended tags and SUCCESS in one update before refreshing visibility.
 */
package app.lornemex.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadScreenCoroutine(private val viewModel: PostLorneMexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.value = viewModel.uiState().copy(
            loadState = LoadState.LOADING
        )
        // Started before anything is awaited, so both requests are in flight together.
        val tagsDeferred = scope.async {
            viewModel.playbackRepository.searchTags("").results.map { it.content }
        }
        // Null when there is no setlist or its songId is null; in that case no song request is
        // made.
        val songDeferred = viewModel.uiState().setlist?.songId?.let { songId ->
            scope.async {
                viewModel.movieRepository.apiClient.getExtendedSong(songId)
            }
        }
        // Awaiting the song first does not delay the tags, which are already running. If either
        // call throws, await rethrows and the success update below is skipped.
        val song = songDeferred?.await()
        val tags = tagsDeferred.await()
        // Untitled when there is no setlist or the fetched song says so; a setlist without a song
        // id gives false.
        viewModel.mutableUiState.value = viewModel.uiState().copy(
            isUntitled = viewModel.uiState().setlist == null || song?.isUntitled == true,
            loadState = LoadState.SUCCESS,
            recommendedTags = tags
        )
        // Runs only after the state holds the new values.
        viewModel.updateVisibility()
    }
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
@Suppress("UNCHECKED_CAST")
fun PostLorneMexUiState.copy(
    artwork: android.graphics.Bitmap? = this.artwork,
    artworkLoadState: LoadState = this.artworkLoadState,
    artworkPositionMillis: Long = this.artworkPositionMillis,
    player: androidx.media3.exoplayer.ExoPlayer? = this.player,
    setlist: jp.co.oblato.fenleno.data.entity.response.Setlist? = this.setlist,
    title: String = this.title,
    isUntitled: Boolean = this.isUntitled,
    tags: List<String> = this.tags as List<String>,
    loadState: LoadState = this.loadState,
    recommendedTags: List<String> = this.recommendedTags as List<String>,
    isPublic: Boolean = this.isPublic,
    eventTitle: String? = this.eventTitle,
    eventId: Int? = this.eventId,
    isAudioOnly: Boolean = this.isAudioOnly,
    addSongToFavorites: Boolean = this.addSongToFavorites,
    postButtonEnabled: Boolean = this.postButtonEnabled,
    postCompletedEvent: Unit? = this.postCompletedEvent,
    tagsCountError: Unit? = this.tagsCountError,
    error: Throwable? = this.error,
) = PostLorneMexUiState(
    artwork, artworkLoadState, artworkPositionMillis, player, setlist, title, isUntitled, tags, loadState,
    recommendedTags, isPublic, eventTitle, eventId, isAudioOnly, addSongToFavorites, postButtonEnabled,
    postCompletedEvent, tagsCountError, error,
)
