/*
 * Draws the group NavHost as an animated host that fills the space the Scaffold leaves. Its graph
 * is built by GroupNavGraph from the same controller, navigator and callbacks passed in. The start
 * destination "group" is the route of the nested graph GroupNavGraph registers, so the host opens
 * on that graph's group_detail screen.
 */
package app.group

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.CoreNavigator
import app.ui.compose.AnimatedNavHost

/**
 * グループNavHostの本体（Scaffoldから分離）。
 */
class GroupNavHostContent(
    private val navController: NavHostController,
    private val dependencies: CoreNavigator,
    private val connectSms: () -> Unit,
    private val onGroupCreated: () -> Unit,
    private val onUserClick: (Any?) -> Unit,
    private val onFeedClick: (Any?) -> Unit,
    private val showStartLiveDialog: (Any?) -> Unit,
    private val onFollowError: (Any?) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding is applied after fillMaxSize, so the host takes the full size minus the insets
        // the Scaffold reports, such as the top bar's height.
        AnimatedNavHost(
            navController = navController,
            startDestination = "group",
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            builder =
                GroupNavGraph(
                navController = navController,
                dependencies = dependencies,
                connectSms = connectSms,
                onGroupCreated = onGroupCreated,
                onUserClick = onUserClick,
                onFeedClick = onFeedClick,
                showStartLiveDialog = showStartLiveDialog,
                onFollowError = onFollowError
            )
        )
    }
}
