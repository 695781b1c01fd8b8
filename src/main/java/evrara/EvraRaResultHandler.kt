package evrara

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import app.ui.showErrorToast
import app.ui.showToastRes

internal class EvraRaResultHandler(
    private val activity: EvraRaActivity,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Index 0 shows the completion toast and closes; any other index casts p1, so it must be a
        // Throwable.
        when (index) {
            0 -> {
                showToastRes(R.string.coin_purchase_completed, activity)
                activity.finish()
            }
            else -> showErrorToast(activity, p1 as Throwable)
        }
    }
}
