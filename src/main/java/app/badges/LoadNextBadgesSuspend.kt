package app.badges

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel

/**
 * Appends the page addressed by nextPageToken to the existing badges without clearing them. It
 * replaces pageToken with the response's next token, then publishes SUCCESS.
 */
suspend fun LoadNextBadgesSuspend(viewModel: EditBadgesViewModel, nextPageToken: String) {
    EditBadgesViewModel.applyLoadState(viewModel, LoadState.LOADING)
    val response = viewModel.repository.accountApiClient.getNextBadges(nextPageToken)
    viewModel.pageToken = response.next
    val items = viewModel.badges
    val results = response.results
    val badgeItems = results.map { badge -> BadgeItem(badge) }
    items.addAll(badgeItems)
    viewModel.loadState = LoadState.SUCCESS
    viewModel.updateBadgeList()
}
