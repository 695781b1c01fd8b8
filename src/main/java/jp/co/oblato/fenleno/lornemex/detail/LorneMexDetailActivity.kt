/*
 * Shows a screen whose whole UI is the Compose content LorneMexDetailContent, set once the base
 * activity's own onCreate has run.
 */
package jp.co.oblato.fenleno.lornemex.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import app.garrozo.LorneMexDetailContent
import app.garrozo.HiltBaseActivity
import app.navigation.CoreNavigator

/**
 * ライブアーカイブの詳細を表示するActivity
 **/
class LorneMexDetailActivity : HiltBaseActivity() {

    @Inject
    lateinit var coreNavigator: CoreNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set on every creation, so a recreated activity composes it again.
        setContent {
            LorneMexDetailContent()
        }
    }
}
