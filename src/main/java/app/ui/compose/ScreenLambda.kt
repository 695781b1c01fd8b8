package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.comments.ReplyCommentScreen
import app.core.NavigatorContent
import app.dialog.DeleteDialog
import app.player.ui.EditArtworkPlayerContent
import app.player.ui.EditArtworkUiState
import app.home.followingmovie.FollowingMoviesGrid
import app.group.GroupUiState
import app.group.NavigateBackAction
import app.group.groupTopAppBar
import app.group.description.EditGroupDescriptionContent
import app.groupedit.EditGroupDescriptionUiState
import app.group.name.EditGroupNameContent
import app.editgroup2.EditGroupNameUiState
import app.groups.ComposableContent
import app.groups.GroupItem
import app.groupsearch.JoinButton
import app.groups.ResultGroup
import app.lornemex.updateLorneMexScreen
import app.garrozo.LorneMexViewModel2
import app.group.members.MemberItem
import app.group.members.MemberItemState
import app.navigation.CoreNavigator
import app.notification.NotificationSettingsContent
import app.coroutine.NotificationSettingsState
import app.startlive.customTitleDescription
import app.startlive.startLiveSettingScreen
import app.tagdetail.TagDetailScreen
import app.tagdetail.TagTitleText
import app.userlist.UserItem
import app.user.UserItemState
import jp.co.oblato.fenleno.group.detail.ActionButton
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel

/**
 * Composable content of several screens; [variant] picks which call is made with the stored arguments.
 */
class ScreenLambda(
    private val variant: Int,
    private val subject: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val changed: Int,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Each variant casts subject, callback and extra to its own types. Stored arguments that
        // do not match the variant fail at these casts, including a null cast to a non-null type.
        // Function type arguments are erased, so only a function's arity is checked here.
        when (variant) {
            // Content padding is fixed at 8dp on every side, whatever is passed in.
            0 -> TextButton(
                onClick = callback as () -> Unit,
                modifier = subject as Modifier,
                contentPadding = PaddingValues(8.dp),
                content = extra as @Composable RowScope.() -> Unit,
            )
            1 -> Surface(modifier = subject as Modifier) {
                // callback may be null and is passed on as a nullable ui state. The returned
                // content is invoked at once.
                EditArtworkPlayerContent(uiState = callback as EditArtworkUiState?, onSeekRequest = extra as Function2<Any?, Any?, Unit>)()
            }
            2 -> {
                val controller = subject as NavHostController
                // Only this variant wraps the back callback with the controller in
                // NavigateBackAction. Variant 3 passes callback straight through.
                groupTopAppBar(navHostController = controller, navigateBack = NavigateBackAction(controller, callback as () -> Unit, 0), onNavigate = extra as Function1<Any?, Unit>)
            }
            3 -> groupTopAppBar(navHostController = subject as NavController, navigateBack = callback as () -> Unit, onNavigate = extra as Function1<Any?, Unit>)
            // Unlike most variants, callback holds the back stack entry and subject holds the
            // navigator.
            4 -> ReplyCommentScreen(backStackEntry = callback as NavBackStackEntry, coreNavigator = subject as NavController, onNavigate = extra as Function1<Any?, Unit>)
            // Here subject is the modifier and extra is the ui state, the same layout as variant
            // 17.
            5 -> ActionButton(uiState = extra as GroupUiState, modifier = subject as Modifier, onClick = callback as () -> Unit)
            // callback may be null, as in variants 16 and 18.
            6 -> MemberItem(state = subject as MemberItemState, onMemberSelect = callback as (() -> Unit)?, onAction = extra as () -> Unit)
            7 -> EditGroupDescriptionContent(uiState = subject as EditGroupDescriptionUiState, onAction = extra as Function1<Any?, Unit>, onRequestReviewFlow = callback as () -> Unit)
            8 -> EditGroupNameContent(uiState = subject as EditGroupNameUiState, onAction = extra as Function1<Any?, Unit>, onRequestReviewFlow = callback as () -> Unit)
            9 -> FollowingMoviesGrid(viewModel = subject as FollowingMoviesViewModel, onNavigate = extra as Function2<Any?, Any?, Unit>, onAction = callback as () -> Unit)
            // The title comes from extra and the navigation icon from callback, and both get the
            // enclosing change flags. The scroll behavior may be null.
            10 -> TopAppBar(
                title = { ExportConvertingState(extra as String, changed, 6)() },
                navigationIcon = { EditEventViewModel2(changed, 16, callback as () -> Unit)() },
                scrollBehavior = subject as TopAppBarScrollBehavior?,
            )
            11 -> customTitleDescription(modifier = subject as Modifier, title = callback as String, description = extra as String)
            12 -> startLiveSettingScreen(viewModel = subject as StartLiveViewModel, onNavigate = extra as Function1<Any?, Unit>, onAction = callback as () -> Unit)
            13 -> NavigatorContent(coreNavigator = subject as CoreNavigator, validateUser = callback as () -> Unit, onAction = extra as () -> Unit)
            // The view model comes from extra and the navigation callback comes from callback.
            14 -> updateLorneMexScreen(navController = subject as NavController, viewModel = extra as LorneMexViewModel2, onNavigate = callback as () -> Unit)
            15 -> DeleteDialog(title = subject as String, onAction = callback as () -> Unit, onDismiss = extra as () -> Unit)
            16 -> GroupItem(state = subject as ResultGroup, onGroupSelect = callback as (() -> Unit)?, onAction = extra as () -> Unit)
            17 -> JoinButton(uiState = extra as ResultGroup, modifier = subject as Modifier, onClick = callback as () -> Unit)
            18 -> UserItem(state = subject as UserItemState, onUserSelect = callback as (() -> Unit)?, onAction = extra as () -> Unit)
            19 -> NotificationSettingsContent(uiState = subject as NotificationSettingsState, onSettingChange = extra as Function2<Any?, Any?, Unit>, onRequestReviewFlow = callback as () -> Unit)
            // The title reads the view model in extra, and the navigation icon wraps callback.
            20 -> TopAppBar(
                title = { TagTitleText(extra as TagDetailViewModel)() },
                navigationIcon = { ComposableContent(changed, 3, callback as () -> Unit)() },
                scrollBehavior = subject as TopAppBarScrollBehavior?,
            )
            else -> TagDetailScreen(viewModel = subject as TagDetailViewModel, onNavigate = callback as () -> Unit, onAction = extra as Function2<Any?, Any?, Unit>)
        }
    }
}
