/*
 * Gives AndroidView an existing PlayerView: invoke returns the captured instance without using the
 * context.
 */
package app.player.ui

import android.content.Context
import androidx.media3.ui.PlayerView
import kotlin.jvm.internal.Lambda

class PlayerViewFactory(private val playerView: PlayerView, private val kind: Int) :
    Lambda<PlayerView>(1), Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        return playerView
    }
}
