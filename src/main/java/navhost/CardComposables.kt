@file:JvmName("CardComposables")

package navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coroutine.context.AppUtils
import app.navigation.CoreNavigator
import eventdetail.ScreenContentLambda

/** The playlist screens: their scaffold and navigation host on one animated nav controller. */
@Composable
fun PlaylistNavHost(navigator: CoreNavigator, onBack: () -> Unit) {
    val controller = AppUtils.rememberAnimatedNavController()
    ScreenContentLambda(controller, navigator, onBack).invoke(currentComposer, 0)
}
