/*
 * Fetches the badge page for a cursor, keeps only public badges and appends them, with LOADING and
 * SUCCESS states around the request.
 */
package app.jalleza

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel

suspend fun JalleZaViewModel.loadNextBadges(nextCursor: String) {
    updateLoadState(LoadState.LOADING)

    // バッジ履歴を取得しリストに登録
    val badgeHistory = repository.accountApiClient.getNextBadges(nextCursor)
    // The next cursor from the response is stored for the following page request.
    badgeName = badgeHistory.next
    val badgeList = badgeHistory.results.filter { it.isPublic }
    badges += badgeList

    updateLoadState(LoadState.SUCCESS)
}
