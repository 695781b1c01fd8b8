/*
 * Refreshes the lives inside the HomeLive section, puts the state back and then clears
 * isPageRequested; the copy extension below builds each new state.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadNextPageCoroutine(
    private val viewModel: RecommendedMoviesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no sections it returns before clearing isPageRequested, so that flag stays set.
        val sections = viewModel.uiState.value?.sections ?: return
        val home = sections.find { it is HomeLive } as? HomeLive
        if (home != null) {
            val nextHome = viewModel.userRepository.fetchLives(null)
            // The existing HomeLive is changed in place and the same list goes into copy, so only
            // the new state object marks the change.
            home.lives = nextHome.results.map { HomeLiveListItem(it) }
        }
        viewModel.uiState.value = viewModel.uiState.value?.copy(sections = sections)
        viewModel.isPageRequested = false
    }
}

/** The Kotlin form of the state's copy: each argument left out keeps the old value. */
internal fun RecommendedMoviesUiState.copy(
    sections: List<*> = this.sections,
    loadState: LoadState = this.loadState,
    footerVisible: Boolean = this.footerVisible,
    error: Throwable? = this.error,
) = RecommendedMoviesUiState(sections, loadState, footerVisible, error)
