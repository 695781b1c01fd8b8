/*
 * Loads the playback movie for the view model's current index and publishes it to the view model's
 * state holders. It parses the song's events and trims every character value before publishing.
 * For an owner other than the current user, it checks follow and block status in parallel. A
 * blocked owner ends the load with a toast event; otherwise it stores the follow state. It then
 * publishes the available movie URL and launches TipDismissCoroutine in the view model's scope.
 */
package movie.ui

import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineErrorHandler
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.movie.MovieItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class LoadMovieCoroutine(private val viewModel: MovieItemViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form MovieItemViewModel launches. */
    constructor(viewModel: MovieItemViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    override suspend operator fun invoke(scope: CoroutineScope) {
        // Set before the fetch; if the fetch throws, no SUCCESS is written.
        viewModel.loadState.value = LoadState.LOADING

        val response = viewModel.repository.fetchPlaybackMovie(viewModel.currentIndex)
        response.song.parseEvents()
        for (srtBlock in response.song.blocks) {
            for (lyricChar in srtBlock.characters) {
                // Trimming in place changes the blocks that are then published through likeState.
                lyricChar.value = lyricChar.value.trim()
            }
        }
        val owner = response.owner

        viewModel.loadState.value = LoadState.SUCCESS
        viewModel.playbackMovie.value = response
        viewModel.commentCount.value = owner.largePhotoUrl
        viewModel.likeState.value = response.song
        viewModel.pendingOwner.value = response.isExportable
        viewModel.playbackSpeed = response.getFirstTempo()

        // errorState is only written when the ranking is non-null, so an older value is kept
        // otherwise.
        if (response.giftSenderRanking != null) {
            viewModel.errorState.value = response.giftSenderRanking
        }

        if (!owner.isMe) {
            // Reset to false first, so that it stays false if the owner turns out to be blocked.
            viewModel.volumeState.value = false
            // Both requests run concurrently in the caller's scope; awaiting the follow check
            // first does not delay the block check.
            val isFollowing = scope.async { UserMovieLoadCoroutine(viewModel, owner).invoke() }
            val canCheer = scope.async { UserMovieFetchCoroutine(viewModel, owner).invoke() }

            val following = isFollowing.await()
            // canCheer holds the isBlocked result; when true, the load stops before the follow
            // update and URL lookup.
            if (canCheer.await()) {
                viewModel.toastEvent.value = Unit
                return
            }

            viewModel.volumeState.value = true
            viewModel.updateFollowing(following)
        }

        val availableUrl = viewModel.repository.findAvailableMovieUrl(response)
        viewModel.openArtistEvent.value = availableUrl

        // Fire-and-forget: the load finishes without waiting for this, and its errors go to the
        // handler.
        viewModel.viewModelScope.launch(CoroutineErrorHandler(2)) { TipDismissCoroutine(viewModel).invoke() }
    }
}
