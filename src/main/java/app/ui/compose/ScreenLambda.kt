/*
 * Stores the arguments for one of twenty-one screen-level composable calls and makes that call
 * when invoked. The integer variant picks the branch. The three untyped slots subject, callback
 * and extra are cast to whatever that branch needs, so one slot is a modifier in one branch and a
 * view model or nav controller in another. A caller must pair each variant with objects of
 * matching classes, or the cast throws ClassCastException during composition. Nothing else is
 * computed or kept, so every invocation repeats the same call with the same stored values.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import playlist.editplaylist.DeleteDialog
import app.player.ui.EditArtworkPlayerContent
import app.player.ui.EditArtworkUiState
import app.home.followingmovie.FollowingMoviesGrid
import app.group.GroupUiState
import app.group.NavigateBackAction
import app.group.GroupTopAppBar
import app.groupedit.EditGroupDescriptionContent
import app.groupedit.EditGroupDescriptionUiState
import app.editgroup2.EditGroupNameContent
import app.editgroup2.EditGroupNameUiState
import app.groups.ComposableContent
import app.groups.GroupItem
import app.groups.JoinButton
import app.groups.ResultGroup
import veldaNia.UpdateLorneMexScreen
import app.garrozo.LorneMexViewModel2
import app.group.members.MemberItem
import app.group.members.MemberItemState
import app.navigation.CoreNavigator
import app.coroutine.NotificationSettingsContent
import app.coroutine.NotificationSettingsUiState as NotificationSettingsState
import app.startlive.CustomTitleDescription
import app.startlive.StartLiveSettingScreen
import app.tagdetail.TagDetailScreen
import app.tagdetail.TagTitleText
import app.section.BackIconLambda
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
        // Variant 13 has no branch of its own, so 13, negative values and values above 20 all
        // reach the else branch and build TagDetailScreen.
        when (variant) {
            // Variant 0: subject is the modifier, callback the click handler and extra the
            // button's row content; padding is fixed at 8dp on every side.
            0 -> TextButton(
                onClick = callback as () -> Unit,
                modifier = subject as Modifier,
                contentPadding = PaddingValues(8.dp),
                content = extra as @Composable RowScope.() -> Unit,
            )
            1 -> Surface(modifier = subject as Modifier) {
                // callback holds the ui state; its content is drawn at once.
                EditArtworkPlayerContent(uiState = callback as EditArtworkUiState, onSeekRequest = extra as Function2<Any?, Any?, Unit>).Content()
            }
            2 -> {
                // The controller is cast once and used twice: it goes to the app bar, and it is
                // wrapped with callback in NavigateBackAction for the back action, whereas variant
                // 3 passes callback directly.
                val controller = subject as NavHostController
                GroupTopAppBar(navController = controller, onBackButtonClick = NavigateBackAction(controller, callback as () -> Unit, 0), onJoinLiveButtonClick = extra as Function1<Any?, Unit>)
            }
            3 -> GroupTopAppBar(navController = subject as NavController, onBackButtonClick = callback as () -> Unit, onJoinLiveButtonClick = extra as Function1<Any?, Unit>)
            // Here callback carries the back stack entry rather than a function.
            4 -> ReplyCommentScreen(navBackStackEntry = callback as NavBackStackEntry, navController = subject as NavController, onUserClick = extra as Function1<Any?, Unit>)
            // ActionButton takes its state from extra and its modifier from subject.
            5 -> ActionButton(uiState = extra as GroupUiState, modifier = subject as Modifier, onClick = callback as () -> Unit)
            // A null callback becomes an empty lambda, so tapping the item then does nothing;
            // variants 16 and 18 treat callback the same way.
            6 -> MemberItem(member = subject as MemberItemState, onItemClick = callback as (() -> Unit)? ?: {}, onFollowButtonClick = extra as () -> Unit)
            7 -> EditGroupDescriptionContent(state = subject as EditGroupDescriptionUiState, onDescriptionChange = extra as Function1<Any?, Unit>, onSubmit = callback as () -> Unit)
            8 -> EditGroupNameContent(uiState = subject as EditGroupNameUiState, onNameChange = extra as Function1<Any?, Unit>, onUpdate = callback as () -> Unit)
            9 -> FollowingMoviesGrid(viewModel = subject as FollowingMoviesViewModel, onMovieClick = extra as Function2<Any?, Any?, Unit>, onNavigateToRecommendedMovies = callback as () -> Unit)
            // The title comes from extra and the navigation icon from callback. The scroll
            // behavior may be null.
            10 -> TopAppBar(
                title = { Text(extra as String) },
                navigationIcon = { IconButton(onClick = callback as () -> Unit) { BackIconLambda() } },
                scrollBehavior = subject as TopAppBarScrollBehavior?,
            )
            // Both callback and extra are Strings here, used as title and description.
            11 -> CustomTitleDescription(modifier = subject as Modifier, title = callback as String, description = extra as String)
            12 -> StartLiveSettingScreen(viewModel = subject as StartLiveViewModel, onStartLiveSuccess = extra as Function1<Any?, Unit>, showSubscriptionDialog = callback as () -> Unit)
            // Variant 14 takes the view model from extra and the nav controller from subject.
            14 -> UpdateLorneMexScreen(navController = subject as NavController, lorneMexViewModel = extra as LorneMexViewModel2, onFinished = callback as () -> Unit)
            15 -> DeleteDialog(title = subject as String, onConfirm = callback as () -> Unit, onDismiss = extra as () -> Unit)
            16 -> GroupItem(group = subject as ResultGroup, onItemClick = callback as (() -> Unit)? ?: {}, onJoinButtonClick = extra as () -> Unit)
            17 -> JoinButton(group = extra as ResultGroup, modifier = subject as Modifier, onClick = callback as () -> Unit)
            18 -> UserItem(user = subject as UserItem, onItemClick = callback as (() -> Unit)? ?: {}, onFollowButtonClick = extra as () -> Unit)
            19 -> NotificationSettingsContent(state = subject as NotificationSettingsState, onCheckedChange = extra as Function2<Any?, Any?, Unit>, onRetry = callback as () -> Unit)
            // The navigation icon is a ComposableContent built from variant 3 and callback,
            // invoked at once inside the slot; the title is read from the TagDetailViewModel held
            // in extra.
            20 -> TopAppBar(
                title = { TagTitleText(extra as TagDetailViewModel) },
                navigationIcon = { ComposableContent(3, callback as () -> Unit)() },
                scrollBehavior = subject as TopAppBarScrollBehavior?,
            )
            else -> TagDetailScreen(viewModel = subject as TagDetailViewModel, onBackButtonClick = callback as () -> Unit, onMovieClick = extra as Function2<Any?, Any?, Unit>)
        }
    }
}
