/*
 * Sends the chosen match type to the live API as an update for the given live id. The request
 * carries only the allowed match type, and no view model state changes here.
 */
package app.live.match

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel

suspend fun updateLiveCoroutine(
    viewModel: AllowLiveMatchTypesViewModel,
    liveId: Int,
    type: AllowLiveMatchType,
) {
    val repository = viewModel.repository
    val liveAllowMatchType = type.value
    val updateLiveRequest = LiveApiClient.UpdateLiveRequest(
        allowLiveMatchType = liveAllowMatchType,
    )
    repository.liveApiClient.updateLive(liveId, updateLiveRequest)
}
