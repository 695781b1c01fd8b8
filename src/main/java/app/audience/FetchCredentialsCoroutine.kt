/*
 * Sets the view model to loading, then fetches credentials for the live id and hands them to the
 * callback; loadState is never reset here.
 */
package app.audience

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

/**
 * 認証情報を取得
 */
suspend fun AudienceViewModel.fetchCredentialsCoroutine(
    requestLiveId: Int,
    result: (LiveCredentials) -> Unit
) {
    loadState.value = LoadState.LOADING
    result(liveRepository.liveApiClient.getLiveCredentials(requestLiveId))
}
