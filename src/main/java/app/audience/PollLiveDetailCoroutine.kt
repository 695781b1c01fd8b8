/*
 * Joins the live and either stores its detail or fires the not-found event, then marks loading
 * done and launches a preference-clearing job. For a logged-in user whose join returns 201, it
 * then waits 30 seconds and disables chat.
 */
package app.audience

import androidx.lifecycle.viewModelScope
import app.di2.ExceptionLogger
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 配信情報を取得
 */
suspend fun AudienceViewModel.pollLiveDetailCoroutine(requestLiveId: Int) {
    val response = liveRepository.joinLive(requestLiveId)
    // A null body fires not-found and counts as no follow-up.
    val shouldJoinNextLive = response.body()?.let {
        val isRepost = accountRepository.isLoggedIn && response.code() == 201

        liveDetail.value = it
        isRepost
    } ?: run {
        notFoundEvent.value = Unit
        false
    }

    loadState.value = LoadState.SUCCESS

    // Runs in its own job so the 30-second wait below does not hold it up.
    viewModelScope.launch(ExceptionLogger(21)) {
        clearPreferenceFlagCoroutine()
    }

    if (!shouldJoinNextLive) {
        return
    }

    // 30秒待ってから無効にする
    delay(30_000)
    updateChatEnabled(isEnabled = false)
}
