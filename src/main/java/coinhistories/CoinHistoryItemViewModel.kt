package coinhistories

import jp.co.oblato.fenleno.data.entity.response.CoinHistory

/**
 * One coin history row as epoxy_item_coin_history binds it: what the coins went to, when, how many, and the
 * user they were sent to, whose avatar opens that user through onUserClick.
 */
class CoinHistoryItemViewModel(
    @JvmField val followUser: CoinHistory,
    @JvmField val onUserClick: (Any?) -> Any?,
) {
    @JvmField val name: String? = followUser.toUser?.username
    @JvmField val avatarUrl: String? = followUser.toUser?.smallPhotoUrl
    @JvmField val isAvatarShown: Boolean = followUser.toUser != null
    @JvmField val title: String? = followUser.historyTypeDisplay
    /** The day and the coins it moved. */
    @JvmField val subtitle: String = "${followUser.summaryDate}  ${followUser.amount}"
    @JvmField val isBadgeShown: Boolean = followUser.isFreeCoin == true
}
