/*
 * Starts the live screen for a tapped item from its id, owner and group, tagged with the LIVES
 * origin.
 */
package live.ui

import app.util.AppHelper
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.home.live.LivesActivity

// Function reference to LivesActivity.onLiveClick
class LiveClickRef(private val rcv: LivesActivity) : (LiveUiModel) -> Unit {
  override fun invoke(live: LiveUiModel) = rcv.startActivity(AppHelper.createLiveIntent(rcv, live.liveId, live.owner, live.group, LiveOrigin.LIVES, null))
}
