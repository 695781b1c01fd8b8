/*
 * Lays out the group section as a Material 3 Scaffold, with GroupTopAppBar on top and the group
 * NavHost as content. Both are given the same NavHostController. The Scaffold's content padding is
 * passed straight into GroupNavHostContent, while the remaining callbacks are forwarded unchanged
 * to the host.
 */
package app.group

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.CoreNavigator
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive

/**
 * グループNavHostのScaffold（Composable化）。
 */
class GroupNavHostScaffold(
    private val navController: NavHostController,
    private val onBackClick: () -> Unit,
    private val onJoinLiveClick: (BroadcastingLive) -> Unit,
    private val onSnackbar: () -> Unit,
    private val dependencies: CoreNavigator,
    private val onUserClick: (Any?) -> Unit,
    private val onFeedClick: (Any?) -> Unit,
    private val showStartLiveDialog: (Any?) -> Unit,
    private val connectSms: () -> Unit,
    private val onFollowError: (Any?) -> Unit
) : @Composable () -> Unit {
    /**
     * Each composition of the content slot constructs a new GroupNavHostContent and invokes it at
     * once with the inner padding the Scaffold supplies.
     */
    @Composable
    override fun invoke() {
        // onSnackbar is passed to the content as onGroupCreated. onBackClick and onJoinLiveClick go
        // only to the top bar.
        Scaffold(
            topBar = { GroupTopAppBar(navController, onBackClick, onJoinLiveClick) },
            content = {
                GroupNavHostContent(
                    navController = navController,
                    dependencies = dependencies,
                    connectSms = connectSms,
                    onGroupCreated = onSnackbar,
                    onUserClick = onUserClick,
                    onFeedClick = onFeedClick,
                    showStartLiveDialog = showStartLiveDialog,
                    onFollowError = onFollowError
                )(it)
            }
        )
    }
}
