package app.badges

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel

/**
 * Reloads from the first page. It empties the list and publishes a LOADING state, then fetches
 * badges and keeps the next-page token. It publishes the wrapped items as SUCCESS.
 */
suspend fun LoadBadgesSuspend(viewModel: EditBadgesViewModel) {
    viewModel.badges.clear()
    viewModel.loadState = LoadState.LOADING
    viewModel.updateBadgeList()
    val response = viewModel.repository.accountApiClient.getBadges()
    // This token is what a later next-page load is called with.
    viewModel.pageToken = response.next
    val items = viewModel.badges
    val results = response.results
    val badgeItems = results.map { badge -> BadgeItem(badge) }
    items.addAll(badgeItems)
    viewModel.loadState = LoadState.SUCCESS
    viewModel.updateBadgeList()
}
