/*
 * Starts a live broadcast from the settings screen state and publishes the result through the view
 * model. It flags the request as running and disables sharing, then sends a start request built
 * from the state. It uploads a thumbnail when one is available, then stores a LiveSession in a
 * copy of the state and clears the flag.
 */
package app.live.startlive

import android.content.Context
import android.util.Log
import dalnobex.LiveSession
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

public suspend fun startLiveCoroutine(
  viewModel: StartLiveViewModel,
  state: StartLiveUiState,
  publishType: PublishType,
  context: Context?
) {
  // The flag is cleared only at the end, so if startLive or the thumbnail upload throws, it stays
  // true and the disabled-share state remains.
  viewModel.checkLiveData.value = true
  // The share button is shown disabled during the request; the final state is copied from the original
  // state, which brings back its shareButtonEnabled value.
  val loadingUiState = state.copy(shareButtonEnabled = false)
  viewModel.liveSettingsState.value = loadingUiState

  // The trimmed title goes into both the request and the session, so "  Hi " is sent and shown as
  // "Hi".
  val title = state.title.trim()
  val hashtags = state.tags
  val category = state.category
  val isAudioOnly = state.isAudioOnly
  val liveMatchType = state.allowLiveMatchType
  // Falls back to the signed-in account when the state carries no owner.
  val loginUser = state.owner ?: viewModel.accountRepository.getAccountInfo().toUserDetail()
  // Both branches send the same fields, but GROUP also passes groupId, which must be non-null here
  // or the !! throws NullPointerException.
  val liveResponse = when (publishType) {
    PublishType.GROUP -> {
      viewModel.repository.liveApiClient.startLive(
        LiveApiClient.StartLiveRequest(
          title,
          hashtags.joinToString(" "),
          1,
          publishType.value,
          category.value,
          isAudioOnly,
          liveMatchType.value,
          viewModel.groupId!!
        )
      )
    }

    else -> {
      viewModel.repository.liveApiClient.startLive(
        LiveApiClient.StartLiveRequest(
          title,
          hashtags.joinToString(" "),
          1,
          publishType.value,
          category.value,
          isAudioOnly,
          liveMatchType.value
        )
      )
    }
  }
  // The thumbnail is uploaded only when both context and shareUri are non-null, and only after
  // startLive because it needs the returned live id.
  context?.let {
    viewModel.shareUri?.let {
      viewModel.repository.updateLiveThumbnail(context, it, liveResponse.id)
    }
  }
  val shareUrl = viewModel.buildShareUrl()
  // The session combines the server's id, subscription topic and RTC credentials with local values
  // such as the trimmed title and the chosen filter effect.
  val liveSession = LiveSession(
    liveResponse.id,
    liveResponse.subscription.topic,
    LiveCredentials(
      liveResponse.agoraRtcToken,
      liveResponse.agoraChannelName,
      liveResponse.agoraAccount,
    ),
    title,
    loginUser,
    isAudioOnly,
    liveMatchType,
    shareUrl,
    viewModel.selectedFilterEffect
  )
  val uiState = state.copy(
    startedLive = liveSession
  )
  viewModel.liveSettingsState.value = uiState
  viewModel.checkLiveData.value = false
  Log.d(viewModel.TAG, "params: ${viewModel.liveSettings}")
}
