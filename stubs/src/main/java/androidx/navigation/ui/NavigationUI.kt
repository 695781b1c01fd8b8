// Stand-in: androidx.navigation:navigation-ui, which the registry does not serve (see
// AppBarConfiguration.kt). Up opens the drawer on a top-level destination, else pops the back
// stack, else asks the fallback listener.
@file:JvmName("NavigationUI")

package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
    val openable = configuration.openableLayout
    val current = navController.currentDestination
    if (openable != null && current != null && configuration.isTopLevelDestination(current)) {
        openable.open()
        return true
    }
    if (navController.navigateUp()) return true
    return configuration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false
}

/**
 * Titles the toolbar with each destination's label (its {argument} parts filled from the
 * arguments), shows the Up arrow away from the top level and sends its clicks to navigateUp.
 */
fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration(navController.graph),
) {
    navController.addOnDestinationChangedListener { _, destination, arguments ->
        destination.label?.let { label ->
            title = Regex("\\{(.+?)\\}").replace(label) { match ->
                arguments?.get(match.groupValues[1])?.toString() ?: match.value
            }
        }
        if (configuration.isTopLevelDestination(destination) && configuration.openableLayout == null) {
            navigationIcon = null
        } else if (navigationIcon == null) {
            navigationIcon = DrawerArrowDrawable(context).apply { progress = 1f }
        }
    }
    setNavigationOnClickListener { navigateUp(navController, configuration) }
}
