/*
 * Reports the live as started or resumed to the server, and every branch ends by posting SUCCESS
 * and firing finishedEvent. With shouldUpdate false it skips the server entirely.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

suspend fun BroadcasterViewModel.updateLive(shouldUpdate: Boolean, songId: Int) {
    if (!shouldUpdate) {
        loadState.postValue(LoadState.SUCCESS)
        finishedEvent.value = Unit
        return
    }
    loadState.postValue(LoadState.LOADING)
    // A non-null expiry marks a live that has already started, so resume is sent instead of start.
    // liveId!! throws if no live is set.
    if (detailLoadState.value != null) {
        // すでに開始済みの場合
        liveRepository.liveApiClient.updateLive(liveId!!, LiveApiClient.UpdateLiveRequest("resume", songId.toUInt()))
        loadState.postValue(LoadState.SUCCESS)
        finishedEvent.value = Unit
        return
    }
    liveRepository.liveApiClient.updateLive(liveId!!, LiveApiClient.UpdateLiveRequest("start", songId.toUInt()))
    // One hour from now
    val lifetime = System.currentTimeMillis() + 3600000L
    detailLoadState.postValue(lifetime)
    loadState.postValue(LoadState.SUCCESS)
    finishedEvent.value = Unit
}
