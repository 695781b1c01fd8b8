/*
 * Posts a gift through the live repository and, only after that call returns, logs a completed
 * gift send with the gift's id and price fields.
 */
package app.audience

import app.event.CachedSong
import app.ui.AnalyticsEvent
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

suspend fun giftSentEventJob(viewModel: AudienceViewModel, giftId: Int, gift: CachedSong) {
    viewModel.liveRepository.postGift(giftId, gift)
    val analytics = viewModel.analyticsHelper
    val event = AnalyticsEvent.COMPLETE_SEND_GIFT
    val params = hashMapOf(Pair("gift_id", gift.id.toString()), Pair("gift_price", gift.startOffset))
    analytics.logEvent2(event, params.toMap())
}
