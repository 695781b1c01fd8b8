/*
 * Hosts the SMS connect navigation graph and connects its toolbar to the NavHostFragment's
 * controller; createIntent builds the intent that starts this activity.
 */
package jp.co.oblato.fenleno.auth.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.sms.HiltSmsConnectActivity
import jp.co.oblato.fenleno.R

class SmsConnectActivity : HiltSmsConnectActivity() {

    /**
     * The toolbar and nav_host views must exist once super.onCreate returns, otherwise the lookup
     * or the NavHostFragment cast fails. An empty set of top-level destinations gives every
     * destination an Up button. When the controller cannot navigate up, the fallback calls
     * onSupportNavigateUp.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController,
            AppBarConfiguration.Builder(emptySet()).setOpenableLayout(null).setFallbackOnNavigateUpListener(::onSupportNavigateUp).build()
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SmsConnectActivity::class.java)
    }
}
