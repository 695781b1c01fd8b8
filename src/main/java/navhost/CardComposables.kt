/*
 * Sets up the playlist screens' navigation, where the sheet navigator must exist before the nav
 * controller that is built around it.
 */
@file:JvmName("CardComposables")

package navhost

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coroutine.context.AppUtils
import app.navigation.CoreNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import eventdetail.ScreenContentLambda

/**
 * The playlist screens: their scaffold and navigation host on one animated nav controller, which
 * also shows the graph's bottom-sheet destinations.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Composable
fun PlaylistNavHost(navigator: CoreNavigator, onBack: () -> Unit) {
    val sheets = rememberBottomSheetNavigator()
    // The controller is built with the sheet navigator, so routes it opens as sheets appear in the
    // ModalBottomSheetLayout below.
    val controller = AppUtils.rememberAnimatedNavController(sheets)
    ModalBottomSheetLayout(sheets) {
        // The screen content is called directly with the current composer and no change flags,
        // inside the sheet layout so open sheets draw over it.
        ScreenContentLambda(controller, navigator, onBack).invoke(currentComposer, 0)
    }
}
