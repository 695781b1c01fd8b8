/*
 * Loads the match types to offer. The state is set to LOADING, the live availability is fetched,
 * and the state is set to SUCCESS with those types and the type stored under ARG_KEY_CURRENT_TYPE.
 * If the fetch throws, loadState stays LOADING.
 */
package app.live.match

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel

suspend fun loadTypesCoroutine(viewModel: AllowLiveMatchTypesViewModel) {
    viewModel.uiState = viewModel.uiState.copy(loadState = LoadState.LOADING)
    val liveAvailability = viewModel.repository.fetchLiveAvailability()
    val availableAllowLiveMatchTypes = liveAvailability.getAvailableAllowLiveMatchTypes()
    // Returns null when the saved state has no such key, which leaves no type selected.
    val arg = viewModel.savedState.get<AllowLiveMatchType>("ARG_KEY_CURRENT_TYPE")
    viewModel.uiState = viewModel.uiState.copy(
        loadState = LoadState.SUCCESS,
        types = availableAllowLiveMatchTypes,
        selectedType = arg,
    )
}

/** The load above as the view model's coroutine block. */
@Suppress("UNUSED_PARAMETER")
fun LoadTypesCoroutine(viewModel: AllowLiveMatchTypesViewModel, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { loadTypesCoroutine(viewModel) }
