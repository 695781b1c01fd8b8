/*
 * Sets isAudienceReady, then suspends while collecting the downloadBgm flow for songId into an
 * EventDispatcher with code 8.
 */
package app.live.broadcaster

import app.events.EventDispatcher
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

suspend fun CollectSongLyricsJob(viewModel: BroadcasterViewModel, songId: String) {
    viewModel.isAudienceReady.value = true
    val lyrics = viewModel.fileCache.downloadBgm(songId)
    lyrics.collect(EventDispatcher(viewModel, 8))
}
