/*
 * Renders one of two navigation destinations. Kind 0 shows the reply comment screen, built from
 * the back stack entry. Any other kind shows the admin settings screen. Both get the shared
 * controller and the action.
 */
package app.comments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.admin.members.adminSettingsScreen

/** Content of a navigation destination; [kind] selects the screen. */
class ComposableScreenContent(
    @JvmField val navController: NavHostController,
    @JvmField val action: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        when (kind) {
            // The user click callback passes its argument unchanged to action.
            0 -> ReplyCommentScreen(
                navBackStackEntry = entry as NavBackStackEntry,
                navController = this.navController as NavController,
                onUserClick = { this.action(it) },
            )
            else -> adminSettingsScreen(this.navController as NavController, this.action)
        }
    }

}
