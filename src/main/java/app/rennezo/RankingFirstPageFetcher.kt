/*
 * Loads the first ranking page for currentPage, replaces users with a new list copied from the
 * results, and stores next as the cursor for later pages. If the request throws, the state stays
 * LOADING and users are left as they were.
 */
package app.rennezo

import java.util.ArrayList
import jp.co.oblato.fenleno.data.entity.response.RankingUser
import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

/**
 * Loads the first ranking page for the view model's movie and replaces its users.
 */
internal suspend fun fetchFirstRankingPage(viewModel: GiftSenderRankingViewModel) {
    // Because LOADING is set first, RankingScrollListener does not call loadMore while this
    // request is pending.
    viewModel.updateLoadState(LoadState.LOADING)

    val repository = viewModel.repository

    val movieApiClient = repository.movieApiClient

    val currentPageIndex = viewModel.currentPage

    val response = movieApiClient.getGiftSenderRanking(currentPageIndex)

    val results = response.results

    val usersList = ArrayList<RankingUser>(results)

    viewModel.users = usersList

    val nextCursor = response.next

    viewModel.cursor = nextCursor

    viewModel.updateLoadState(LoadState.SUCCESS)
}
