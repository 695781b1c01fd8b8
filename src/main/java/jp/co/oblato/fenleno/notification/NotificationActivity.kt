/*
 * Opens the notification screen by setting the notification navigation graph on the nav host, with
 * tab_index 0 as the graph's start argument.
 */
package jp.co.oblato.fenleno.notification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import jp.co.oblato.fenleno.R
import app.notification2.NotificationActivity2

class NotificationActivity : NotificationActivity2() {

    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        // The cast throws if nav_host is absent or not a NavHostFragment in the layout in place
        // after super.onCreate.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        navController.setGraph(
            R.navigation.nav_graph_notification,
            bundleOf("tab_index" to 0)
        )
    }

    companion object {
        const val defaultTab = 0
    }
}
