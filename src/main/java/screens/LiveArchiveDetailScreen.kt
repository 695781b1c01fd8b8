package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.compose.rememberNavController
import app.garrozo.LorneMexDetailBodyContent
import app.garrozo.TopBarContent
import app.navigation.CoreNavigator

/**
 * The live archive detail host: the top bar and the body follow one nav controller, so the title
 * follows the body's navigation. [onEdit] closes the host after an edit is saved.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LiveArchiveDetailScreen(
    coreNavigator: CoreNavigator,
    onNavigateBack: () -> Unit,
    onEdit: () -> Unit,
) {
    val navController = rememberNavController()
    Scaffold(
        topBar = rememberComposableLambda(322_567_138, true, TopBarContent(navController, onNavigateBack, 0))
            as @Composable () -> Unit,
        content = rememberComposableLambda(1_386_642_423, true, LorneMexDetailBodyContent(navController, coreNavigator, onEdit))
            as @Composable (PaddingValues) -> Unit,
    )
}
