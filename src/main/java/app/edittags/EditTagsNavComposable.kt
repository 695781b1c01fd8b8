package app.edittags

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Back action pops the navigation back stack instead of finishing an activity. The returned
 * Boolean is ignored.
 */
fun editTagsNavContent(
    navController: NavController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    EditTagsScreen({ _: Any? -> navController.popBackStack() }, Modifier.fillMaxSize())
}
