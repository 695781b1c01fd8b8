package live.ui

import app.navigation.LoginIntents
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import jp.co.oblato.fenleno.home.live.LivesActivity

// Function reference to LivesActivity.onLiveClick
class LiveClickRef(private val rcv: LivesActivity) : (LiveUiModel) -> Unit {
  /**
   * Opens the live screen for the tapped item, tagged with LiveOrigin.LIVES.
   */
  override fun invoke(live: LiveUiModel) = rcv.startActivity(LoginIntents.createLiveIntent(rcv.coreNavigator, live.liveId, live.owner, live.group, LiveOrigin.LIVES, 16))
}
