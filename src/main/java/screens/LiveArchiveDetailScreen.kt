package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.compose.rememberNavController
import app.garrozo.LorneMexDetailBodyContent
import app.garrozo.TopBarContent
import app.navigation.CoreNavigator

/**
 * The live archive detail host: the top bar and the body follow one nav controller, so the title
 * follows the body's navigation. [onEdit] closes the host after an edit is saved.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun LiveArchiveDetailScreen(
    coreNavigator: CoreNavigator,
    onNavigateBack: () -> Unit,
    onEdit: () -> Unit,
) {
    // The body's graph holds bottom-sheet destinations: the controller gets their navigator.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    ModalBottomSheetLayout(bottomSheetNavigator) {
    Scaffold(
        topBar = rememberComposableLambda(322_567_138, true, TopBarContent(navController, onNavigateBack, 0))
            as @Composable () -> Unit,
        // A remembered ComposableLambda is no Function3 in this Compose: the body is called in a plain content lambda.
        content = { padding: PaddingValues -> LorneMexDetailBodyContent(navController, coreNavigator, onEdit).invoke(padding, currentComposer, 0) },
    )
    }
}
