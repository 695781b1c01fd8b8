package brireto

import app.ui.formatNumber
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory

/**
 * One received gift point row: who sent it (or what it was for), when, how many points, and the
 * thanks button, which only gifts from a user get and which is off while the thanks is sent.
 */
data class ThanksItemState(
    @JvmField val title: String?,
    @JvmField val subtitle: String,
    @JvmField val iconUrl: String?,
    @JvmField val amount: String,
    @JvmField val statusVisible: Boolean,
    @JvmField val thanksVisible: Boolean,
    @JvmField val thanked: Boolean,
    @JvmField val thanksEnabled: Boolean,
) {
    constructor(history: BrireToHistory) : this(
        title = history.fromUser?.username ?: history.historyTypeDisplay,
        subtitle = history.summaryDate,
        iconUrl = history.fromUser?.smallPhotoUrl,
        amount = formatNumber(history.amount),
        statusVisible = history.isUnread,
        thanksVisible = history.fromUser != null,
        thanked = history.thankedAt != null,
        thanksEnabled = history.thankedAt == null && !history.isLoading,
    )
}
