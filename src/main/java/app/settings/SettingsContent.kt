/*
 * Builds the settings screen's Compose UI as a (Composer, Int) -> Unit, so it can be passed where
 * a compiled composable lambda is expected. Kind 0 sets up an animated nav controller, a Scaffold
 * whose top bar follows the current back-stack entry, and a nav host that starts at settings. Any
 * other kind wraps kind 0 in the app theme with dark theme turned off.
 */
package app.settings

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import app.search.ui.BottomSheetLambda
import app.theme.FenlenoTheme as ProvideFenlenoTheme
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import eventdetail.ScreenContentLambda
import jp.co.oblato.fenleno.settings.SettingsActivity

internal class SettingsContent(
    private val kind: Int,
    private val activity: SettingsActivity
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Content() }

    // A composable lambda compiles to a function taking the Composer and its change flags.
    override fun invoke(composer: Composer, i: Int) {
        (content as (Composer, Int) -> Unit)(composer, i)
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    private fun Content() {
        when (kind) {
            0 -> {
                val navController = rememberAnimatedNavController()
                // Reading the back stack as State makes the top bar recompose whenever the
                // destination changes.
                val currentBackStackEntryAsState =
                    navController.currentBackStackEntryAsState()
                // The Scaffold's paddingValues are applied to the nav host so that its screens sit
                // clear of the top bar.
                Scaffold(
                    topBar = {
                        ScreenContentLambda(currentBackStackEntryAsState, navController, 7, activity)(currentComposer, 0)
                    },
                    content = { paddingValues ->
                        AnimatedNavHost(
                            navController = navController,
                            startDestination = "settings",
                            modifier = Modifier.padding(paddingValues),
                            builder = BottomSheetLambda(3, navController, activity) as NavGraphBuilder.() -> Unit,
                        )
                    }
                )
            }

            else -> {
                ProvideFenlenoTheme(darkTheme = false) {
                    // Invoking kind 0 with the current Composer composes its tree inside this one,
                    // under the forced light theme.
                    SettingsContent(0, activity)(currentComposer, 0)
                }
            }
        }
    }
}
