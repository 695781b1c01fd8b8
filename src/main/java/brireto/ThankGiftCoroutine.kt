/*
 * Sends thanks for one gift history entry, flagging it as loading and refreshing the controller
 * both before and after the request.
 */
package brireto

import java.util.Date
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel
import kotlinx.coroutines.CoroutineScope

class ThankGiftCoroutine(private val history: BrireToHistory, private val model: BrireToHistoriesViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    history.isLoading = true
    model.updateController()
    model.repository.accountApiClient.thanksToGift(history.id)
    // Records the current device time as the thank time once the request returns.
    history.thankedAt = Date()
    history.isLoading = false
    model.updateController()
  }
}
