/*
 * Polls the player position every 200 ms for as long as its coroutine runs, passing positive
 * positions to the item view model while playback is not paused.
 */
package movie.ui

import kotlinx.coroutines.channels.ticker

class PlaybackTickerCoroutine(private val owner: LiveMovieFragment) {

    suspend operator fun invoke() {
        val ticker = ticker(200L)
        try {
            for (tick in ticker) {
                val position = owner.playerConnection.currentPosition()
                if (!owner.isPaused && position > 0L) {
                    owner.itemViewModel.updatePlaybackPosition(owner.playerConnection.currentPosition())
                }
            }
        } finally {
            // The ticker channel is cancelled however the loop ends, including by coroutine
            // cancellation.
            ticker.cancel()
        }
    }
}
