package screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.group.GroupNavHostScaffold
import app.navigation.CoreNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * The group activity's whole screen: the group navigation host under its top bar, with the
 * bottom sheet navigator that the share_group sheet needs. A back press on the first screen, or a
 * created group, ends the activity through onBack.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Composable
fun GroupScreen(
    navigator: CoreNavigator,
    onBack: () -> Unit,
    onUserClick: (Any) -> Unit,
    onFeedClick: (Any) -> Unit,
    onLiveClick: (Any) -> Unit,
    onMemberClick: (Any) -> Unit,
    onStartLive: (Any) -> Unit,
    onConnectSms: () -> Unit,
) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    ModalBottomSheetLayout(bottomSheetNavigator) {
        GroupNavHostScaffold(
            navController = navController,
            onBackClick = { if (!navController.popBackStack()) onBack() },
            onJoinLiveClick = onLiveClick,
            onSnackbar = onBack,
            dependencies = navigator,
            // A member row of any of the group's lists opens the user's dialog.
            onUserClick = { it?.let(onMemberClick) },
            onFeedClick = { it?.let(onFeedClick) },
            showStartLiveDialog = { it?.let(onStartLive) },
            connectSms = onConnectSms,
            onFollowError = { it?.let(onMemberClick) },
        )()
    }
}
