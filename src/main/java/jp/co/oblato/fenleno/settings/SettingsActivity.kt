/*
 * Shows the settings screen as Compose content on top of SettingsBaseActivity; other screens open
 * it through the explicit intent from createIntent, which carries no extras.
 */
package jp.co.oblato.fenleno.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.settings.SettingsBaseActivity
import app.settings.SettingsContent
import app.navigation.CoreNavigator

class SettingsActivity : SettingsBaseActivity() {

    lateinit var binding: CoreNavigator

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent { SettingsContent(1, this)(currentComposer, 0) }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
