/*
 * Turns setlist time ranges into divider marks on the player's time bar.
 */
package app.lornemex

import androidx.media3.ui.R
import jp.co.oblato.fenleno.core.ui.common.PlayerTimeBar
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.lornemex.LorneMexActivity

class SetlistDividersUpdater(private val activity: LorneMexActivity) : Function1<List<Setlist>, Unit> {

    override fun invoke(setlists: List<Setlist>) {
        // Each setlist adds its start then its end, so ranges 0–60000 and 60000–90000 give [0,
        // 60000, 60000, 90000].
        val dividers = buildList {
            for (setlist in setlists) {
                add(setlist.startMsec)
                add(setlist.endMsec)
            }
        }
        val timeBar = activity.binding.playerControls.findViewById<PlayerTimeBar>(R.id.exo_progress)
        timeBar.setDividers(dividers)
    }
}
