/*
 * Hosts the email signup navigation flow and ties its toolbar to the NavController of the nav_host
 * fragment, so the toolbar title and up arrow follow the current destination, with a fallback to
 * the activity when nothing is left to navigate up to.
 */
package jp.co.oblato.fenleno.auth.signup.email

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import emailsignup.EmailSignupActivity2 as BaseEmailSignupActivity
import jp.co.oblato.fenleno.R

@AndroidEntryPoint
class EmailSignupActivity : BaseEmailSignupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty top-level set means no destination counts as top level, so the up arrow shows
        // even on the start destination; the fallback then hands the action to the activity's own
        // onNavigateUp.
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
    }
}
