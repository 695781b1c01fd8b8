package app.rennezo

import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

/**
 * Loads the ranking page for [cursor] and appends its users to the view model.
 */
internal suspend fun fetchRankingPage(
    viewModel: GiftSenderRankingViewModel,
    cursor: String
) {
    viewModel.updateLoadState(LoadState.LOADING)

    val repository = viewModel.repository

    val movieApiClient = repository.movieApiClient

    val response = movieApiClient.getGiftSenderRanking(cursor)

    // Appends, so users from earlier pages are kept and the list grows page by page.
    viewModel.users.addAll(response.results)

    val nextCursor = response.next

    viewModel.cursor = nextCursor

    // SUCCESS is set only after users and cursor are updated; it re-enables the scroll listener's
    // requests.
    viewModel.updateLoadState(LoadState.SUCCESS)
}
