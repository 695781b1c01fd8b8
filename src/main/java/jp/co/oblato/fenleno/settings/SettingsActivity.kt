package jp.co.oblato.fenleno.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.SettingsBaseActivity
import app.settings.SettingsContent
import app.navigation.CoreNavigator
import search.artist.ui.SubscriptionConstants

class SettingsActivity : SettingsBaseActivity() {

    lateinit var binding: CoreNavigator

    public override fun onCreate(bundle: Bundle?) {
        // super.onCreate runs before setContent so the base activity is set up first.
        super.onCreate(bundle)
        setContent(content = composableLambdaInstance(1118847751, true, SettingsContent(this, 1)))
    }

    companion object {
        @JvmField
        val subscriptionConstants: SubscriptionConstants = SubscriptionConstants(4, 0)
    }
}
