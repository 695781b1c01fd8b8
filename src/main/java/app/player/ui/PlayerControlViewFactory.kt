/*
 * Lets AndroidView reuse a PlayerControlView built elsewhere: invoke returns the captured view
 * whatever context it gets.
 */
package app.player.ui

import android.content.Context
import androidx.media3.ui.PlayerControlView
import kotlin.jvm.internal.Lambda

class PlayerControlViewFactory(
    private val controlView: PlayerControlView,
    private val kind: Int
) : Lambda<PlayerControlView>(1), Function1<Context, PlayerControlView> {
    override fun invoke(context: Context): PlayerControlView {
        return controlView
    }
}
