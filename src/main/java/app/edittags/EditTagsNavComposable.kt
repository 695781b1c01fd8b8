package app.edittags

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The edited tags go back to the previous screen's saved state ("tags"), then the back stack pops
 * instead of finishing an activity.
 */
fun editTagsNavContent(
    navController: NavController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    EditTagsScreen(app.player.ui.NavigationCallback(1, navController), Modifier.fillMaxSize())
}
