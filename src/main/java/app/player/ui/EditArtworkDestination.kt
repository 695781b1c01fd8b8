package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * アートワーク編集 画面.
 *
 * @param navController 遷移のための [NavController].
 */
class EditArtworkDestination(
    private val navController: NavController,
) {
    @Composable
    fun AnimatedVisibilityScope.Content(
        backStackEntry: NavBackStackEntry,
    ) {
        // Action 0 hands the artwork bitmap and position to the previous entry, then pops back.
        // The screen is Java (it takes the composer itself): modifier, changed, callback, composer, defaults.
        EditArtworkScreenKt.EditArtworkScreen(Modifier.fillMaxSize(), 0, NavigationCallback(0, navController), currentComposer, 0)
    }
}
