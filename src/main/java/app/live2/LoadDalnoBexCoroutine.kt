/*
 * Fetches data for the given live id through the view model's API client. It sets the UI state to
 * loading first, then to success with number-formatted counts.
 */
package app.live2

import app.ui.formatNumber
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.ended.DalnoBexViewModel

suspend fun loadDalnoBex(viewModel: DalnoBexViewModel, liveId: Int) {
  val state = viewModel.uiState
  state.value = state.value?.copy(loadState = LoadState.LOADING)
  val result = viewModel.repository.liveApiClient.getDalnoBex(liveId)
  // When the state value is null, this update and the loading update both leave it null.
  state.value = state.value?.copy(
    loadState = LoadState.SUCCESS,
    liveOwner = result.owner,
    viewerCount = formatNumber(result.viewerCount),
    cheerCount = formatNumber(result.cheerCount),
    brireToAmount = formatNumber(result.brireToAmount),
    giftSenderRanking = result.giftSenderRanking,
    setlists = result.setlists,
  )
}
