package coinhistories

import android.view.View
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoryListController

/** The coin history list's retry buttons: kind 0 is the placeholder's, any other the footer's. */
class CoinHistoryClickListener(private val controller: CoinHistoryListController, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            CoinHistoryListController.handlePlaceholderClick(controller, view)
        } else {
            CoinHistoryListController.handleFooterClick(controller, view)
        }
    }
}
