/*
 * Hosts the SMS signup navigation flow. The toolbar is tied to the nav_host NavController, its
 * navigation click is then redirected to the back dispatcher, and a close menu finishes the
 * activity. Finally, the SMS graph is set with the launching intent's phone number and token as
 * start arguments.
 */
package jp.co.oblato.fenleno.auth.signup.sms

import app.ui.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.navigation.CoreNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import app.preferences.PreferencesRepository
import app.activity.SmsSignupBaseActivity

@AndroidEntryPoint
class SmsSignupActivity : SmsSignupBaseActivity() {

    @Inject
    lateinit var repository: CoreNavigator

    @Inject
    lateinit var tracker: PreferencesRepository

    @Inject
    lateinit var helper: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appBarConfiguration = AppBarConfiguration.Builder(
            emptySet<Int>()
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                onNavigateUp()
            }
            .build()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = currentFragment.navController

        toolbar.setupWithNavController(navController, appBarConfiguration)
        // This must come after setupWithNavController, which installs its own navigation click
        // listener. Setting it here replaces that listener, so the arrow acts as back instead of
        // navigate up.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        toolbar.inflateMenu(R.menu.menu_close)
        // The listener never checks which item was clicked, so any menu item finishes the
        // activity.
        toolbar.setOnMenuItemClickListener {
            finish()
            true
        }

        // Either extra may be null; both values go into the start bundle unchanged.
        val phoneNumber = intent.getStringExtra("EXTRA_PHONE_NUMBER")
        val token = intent.getStringExtra("EXTRA_TOKEN")

        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The graph is set after setupWithNavController, so the toolbar's destination listener is
        // already attached when the start destination opens.
        fragment.navController.setGraph(
            R.navigation.nav_graph_sms_signup,
            bundleOf(
                "phone_number" to phoneNumber,
                "token" to token
            )
        )
    }
}
