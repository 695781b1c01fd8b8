package app.group

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.CoreNavigator
import app.ui.compose.ScreenLambda

/**
 * グループNavHostのScaffold（Composable化）。
 */
class GroupNavHostScaffold(
    private val navController: NavHostController,
    private val onBackClick: (String) -> Unit,
    private val initialRoute: Int,
    private val onSnackbar: () -> Unit,
    private val dependencies: CoreNavigator,
    private val onUserClick: (Long) -> Unit,
    private val onFeedClick: (String?) -> Unit,
    private val showStartLiveDialog: (String) -> Unit,
    private val connectSms: () -> Unit,
    private val onFollowError: (Throwable) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onSnackbar reaches both the top bar and the content, where it is passed as
        // onGroupCreated, so changing it affects both. initialRoute and onBackClick go only to the
        // top bar.
        Scaffold(
            topBar =
                ScreenLambda(
                    navController = navController,
                    onBackClick = onBackClick,
                    initialRoute = initialRoute,
                    onSnackbar = onSnackbar,
                    2
                ),
            content =
                GroupNavHostContent(
                    navController = navController,
                    dependencies = dependencies,
                    connectSms = connectSms,
                    onGroupCreated = onSnackbar,
                    onUserClick = onUserClick,
                    onFeedClick = onFeedClick,
                    showStartLiveDialog = showStartLiveDialog,
                    onFollowError = onFollowError
                )
        )
    }
}
