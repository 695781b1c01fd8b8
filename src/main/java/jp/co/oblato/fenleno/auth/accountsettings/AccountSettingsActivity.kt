/*
 * Hosts the account settings navigation graph in a NavHostFragment and connects the toolbar to its
 * NavController; other code starts it through createIntent.
 */
package jp.co.oblato.fenleno.auth.accountsettings

import app.accountsettings.BaseAccountSettingsActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.image.ActionLambda
import app.accountsettings.NavigateUpAdapter
import jp.co.oblato.fenleno.R

class AccountSettingsActivity : BaseAccountSettingsActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, AccountSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an empty set of top-level destinations, the toolbar shows Up on every screen,
        // including the start one. When the NavController cannot navigate up, the fallback runs
        // ActionLambda(this, 5) and returns its result cast to Boolean.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setFallbackOnNavigateUpListener(NavigateUpAdapter({ ActionLambda(this, 5)() as Boolean }, 0))
            .build()
        findViewById<Toolbar>(R.id.toolbar).run {
            // The cast fails if R.id.nav_host is missing or is not a NavHostFragment.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            setupWithNavController(navHostFragment.navController, appBarConfiguration)
        }
    }
}
