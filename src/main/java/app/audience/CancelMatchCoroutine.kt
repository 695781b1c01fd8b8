/*
 * Asks the live API to cancel the match by sending an update with the "cancel" action, then posts
 * null to the caller's LiveData.
 */
package app.audience

import androidx.lifecycle.MutableLiveData
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

/**
 * マッチをキャンセル
 */
suspend fun AudienceViewModel.cancelMatchCoroutine(
    requestLiveId: Int,
    matchDetail: LiveMatchDetail,
    result: MutableLiveData<LiveMatchDetail?>
) {
    liveRepository.liveApiClient.updateMatch(
        requestLiveId,
        matchDetail.id,
        LiveApiClient.UpdateMatchRequest("cancel")
    )
    // Reached only after updateMatch returns; if it throws, result is left unchanged.
    result.postValue(null)
}
