/*
 * Hosts the profile-editing navigation graph and wires its toolbar to the graph's NavController.
 * An empty top-level destination set gives every destination an Up arrow, and Up from the start
 * destination finishes the activity with its exit transition. Toolbar menu clicks navigate to the
 * destination whose id matches the item's id, and a destination listener keeps the menu in step
 * with the current screen.
 */
package jp.co.oblato.fenleno.editprofile

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import jp.co.oblato.fenleno.R
import app.editprofile.BaseEditProfileActivity
import app.editprofile.ToolbarMenuUpdater

class EditProfileActivity : BaseEditProfileActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder(emptySet())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { finishAfterTransition(); true }
                .build()
        )
        // onNavDestinationSelected returns false when no destination matches the item, so such
        // clicks are reported as unhandled.
        toolbar.setOnMenuItemClickListener { NavigationUI.onNavDestinationSelected(it, navController) }

        navController.addOnDestinationChangedListener(ToolbarMenuUpdater(toolbar))
    }

    companion object {
        const val EXTRA_PROFILE = "EXTRA_PROFILE"
        const val DEFAULT_VALUE = 0
    }
}
