package app.jalleza

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.PrivateBadge
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel

suspend fun JalleZaViewModel.loadInitialBadges() {
    // The list is cleared first, so a reload starts from an empty list.
    badges.clear()
    updateLoadState(LoadState.LOADING)

    // バッジ履歴を取得しリストに登録
    val badgeHistory = repository.accountApiClient.getBadges()
    badgeName = badgeHistory.next
    // The "none" entry with id -1 is always first. setJalleZa treats negative ids as clearing the
    // pinned badge.
    badges += PrivateBadge(
        id = -1,
        name = context.getString(R.string.badge_settings_none),
        imageUrl = null,
        isPublic = false
    )
    // Badges that are not public are dropped.
    val badgeList = badgeHistory.results.filter { it.isPublic }
    badges += badgeList

    updateLoadState(LoadState.SUCCESS)
}
