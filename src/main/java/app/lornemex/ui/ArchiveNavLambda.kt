/*
 * Holds the navigation controller, view model, callback and a kind code, and renders one
 * destination from them. Kind 0 shows PostLorneMexScreen, which also gets the back stack entry;
 * any other value shows UpdateLorneMexScreen.
 */
package app.lornemex.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.garrozo.LorneMexViewModel2
import veldaNia.UpdateLorneMexScreen

class ArchiveNavLambda(
    private val navController: NavHostController,
    private val viewModel: LorneMexViewModel2,
    private val onAction: () -> Unit,
    private val kind: Int,
) {
    @Composable
    fun renderEntry(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> PostLorneMexScreen(entry, navController, viewModel, onAction)
            else -> UpdateLorneMexScreen(
                navController = navController,
                lorneMexViewModel = viewModel,
                onFinished = onAction
            )
        }
    }
}
