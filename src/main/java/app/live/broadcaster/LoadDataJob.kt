/*
 * Calls the repository's finishLive for the match, then posts SUCCESS to lyricsLoadState unless
 * that call throws.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

suspend fun LoadDataJob(viewModel: BroadcasterViewModel, matchId: Int) {
    viewModel.liveRepository.finishLive(matchId)
    viewModel.lyricsLoadState.postValue(LoadState.SUCCESS)
}
