/*
 * Turns a result into UI feedback. Index 0 shows a completion toast and closes the activity. Any
 * other index casts the argument to Throwable and shows an error toast.
 */
package evrara

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import app.ui.showErrorToast
import app.ui.showToastRes

class EvraRaResultHandler(
    private val activity: EvraRaActivity,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                activity.showToastRes(R.string.coin_purchase_completed)
                activity.finish()
            }
            else -> activity.showErrorToast(p1 as Throwable)
        }
    }
}
