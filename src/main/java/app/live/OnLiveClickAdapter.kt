/*
 * Starts the live screen for a tapped item, passing the fragment's navigator and the item's id,
 * owner and group with origin LIVES.
 */
package app.live

import app.login.LoginIntents.createLiveIntent
import jp.co.oblato.fenleno.data.entity.LiveOrigin
import live.ui.LiveUiModel

class OnLiveClickAdapter(private val receiver: LiveFragment) : (LiveUiModel) -> Unit {
    override fun invoke(liveUiModel: LiveUiModel) {
        receiver.startActivity(createLiveIntent(receiver.coreNavigator, liveUiModel.liveId, liveUiModel.owner, liveUiModel.group, LiveOrigin.LIVES))
    }
}
