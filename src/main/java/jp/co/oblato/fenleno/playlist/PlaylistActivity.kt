/*
 * Hosts the playlist screens in Compose as a deep-link target, and all of its content comes from
 * PlaylistContentLambda, invoked with the activity and the current composer. createIntent opens it
 * at the start destination. appNavigator is lateinit, so reading it before assignment throws.
 */
package jp.co.oblato.fenleno.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.airbnb.deeplinkdispatch.DeepLink
import app.navigation.CoreNavigator
import app.di.InjectedActivity
import app.di.PlaylistContentLambda

@DeepLink
class PlaylistActivity : InjectedActivity() {

    companion object {
        /** Opens the playlist screens at their start destination. */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, PlaylistActivity::class.java)
    }

    lateinit var appNavigator: CoreNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PlaylistContentLambda(this).invoke(currentComposer, 0) }
    }
}
